/*
 * Builds a descriptor under the given owner from values read off vp and from the declaration's
 * name, with default attributes and the DECLARATION kind. It counts as mutable exactly when setter
 * is non-null.
 */
package sollaza

import attributes.Attributes
import declarations.NamedDeclaration
import declarations.OwnerDeclaration
import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.h_2

internal class ReflectDescriptorImpl(
    ownerDescriptor: OwnerDeclaration,
    vp: h_2,
    setter: h_2?,
    nameWPosition: NamedDeclaration
) : DescriptorBase(
    ownerDescriptor,
    Attributes.DEFAULT,
    vp.j(),
    vp.visibility,
    setter != null,
    nameWPosition.name,
    vp.s(),
    null,
    b_2.a_2.DECLARATION,
    false,
    null
)

/*
 * Declares a provider that, for a class descriptor, lists function and property names and adds
 * functions, properties or constructors into collections the caller supplies. EMPTY_SCOPE is a
 * composite with no delegates, so it reports no names and adds nothing.
 */
package members

import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import names.Name

interface ClassMemberProvider {
    fun getFunctionNames(
        thisDescriptor: ClassDescriptor
    ): List<Name>

    fun addFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<h_2>
    )

    fun addConstructors(
        thisDescriptor: ClassDescriptor,
        result: MutableList<ConstructorDescriptor>
    )

    fun getPropertyNames(
        thisDescriptor: ClassDescriptor
    ): List<Name>

    fun addProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<h_2>
    )

    companion object {
        val EMPTY_SCOPE = CompositeMemberProvider(emptyList())
    }
}

/*
 * Combines several ClassMemberProvider instances by forwarding each call to every delegate in list
 * order.
 */
package members

import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.h_2
import names.Name

class CompositeMemberProvider(
    val delegates: List<ClassMemberProvider>
): ClassMemberProvider {
    /**
     * Names from all delegates are concatenated, so a name returned by two delegates appears
     * twice.
     */
    override fun getFunctionNames(
        thisDescriptor: ClassDescriptor
    ): List<Name> = delegates.flatMap {
        it.getFunctionNames(thisDescriptor)
    }

    /**
     * Every delegate adds into the same result collection, so a later delegate receives it already
     * holding what earlier ones added.
     */
    override fun addFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<h_2>
    ) = delegates.forEach {
        it.addFunctions(thisDescriptor,name,result)
    }

    /**
     * Constructors accumulate in delegate order within the caller's list.
     */
    override fun addConstructors(thisDescriptor: ClassDescriptor, result: MutableList<ConstructorDescriptor>) {
        delegates.forEach {
            it.addConstructors(thisDescriptor, result)
        }
    }

    override fun getPropertyNames(
        thisDescriptor: ClassDescriptor
    ): List<Name> = delegates.flatMap {
        it.getPropertyNames(thisDescriptor)
    }

    override fun addProperties(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<h_2>
    ) = delegates.forEach {
        it.addProperties(thisDescriptor,name,result)
    }
}

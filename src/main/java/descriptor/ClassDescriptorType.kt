/*
 * Wraps a ClassDescriptor as a Classifier whose type is the descriptor's default type. Equality
 * and hashing use only the wrapped descriptor, so two wrappers of the same descriptor match as map
 * or set keys.
 */
package descriptor

import descriptors.ClassDescriptor
import types.KotlinType

// the original receiver is accepted but not stored
open class ClassDescriptorType(final override val classDescriptor: ClassDescriptor, original: ClassDescriptorType?): Classifier, DescriptorHolder {
    val declaredDescriptor: ClassDescriptor = classDescriptor

    override val type: KotlinType get() = classDescriptor.defaultType

    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}"
    }

    override fun equals(other: Any?): Boolean {
        return classDescriptor == ( other as? ClassDescriptorType)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
}

package descriptor

import descriptors.ClassDescriptor

/**
 * Marks a Classifier that can hand back its ClassDescriptor.
 */
interface DescriptorHolder: Classifier {
    val classDescriptor: ClassDescriptor
}

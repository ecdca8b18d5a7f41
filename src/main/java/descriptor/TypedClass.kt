/*
 * A Classifier that also exposes a declared KotlinType.
 */
package descriptor

import types.KotlinType

interface TypedClass: Classifier {
    val declaredType: KotlinType
}

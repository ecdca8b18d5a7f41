/*
 * Groups a type parameter with the in and out projections paired with it.
 */
package types

import descriptors.TypeParameterDescriptor
import typesystem.KotlinType

class ParameterProjections(
    @JvmField val typeParameter: TypeParameterDescriptor,
    @JvmField val inProjection: KotlinType,
    @JvmField val outProjection: KotlinType,
)

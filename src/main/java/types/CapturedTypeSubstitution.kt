/*
 * Maps captured type constructors to their projections, turning a star projection into an out
 * projection of its type; any other key maps to null.
 */
package types

import captured.CapturedTypeConstructor
import typesystem.TypeConstructor
import typesystem.TypeConstructorSubstitution
import typesystem.TypeProjection
import typesystem.TypeProjectionImpl
import typesystem.Variance

class CapturedTypeSubstitution: TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        if (key !is CapturedTypeConstructor) return null
        if (key.getProjection().isStarProjection()) {
            return TypeProjectionImpl(Variance.OUT_VARIANCE, key.getProjection().getType())
        }
        return key.getProjection()
    }
}

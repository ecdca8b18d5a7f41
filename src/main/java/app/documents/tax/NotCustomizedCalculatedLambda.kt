/*
 * Placeholder for a calculated-set function; any call throws IllegalArgumentException, and Nothing
 * fits any expected return type.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object NotCustomizedCalculatedLambda : (CalculatedSet, DocumentState, DocumentResources) -> Nothing {
    override fun invoke(p1: CalculatedSet, p2: DocumentState, p3: DocumentResources): Nothing {
        throw IllegalArgumentException("This should always be customized")
    }
}

/*
 * Placeholder with the arguments of a calculated-set function that throws IllegalArgumentException
 * whenever it is invoked.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object NotCustomizedCalculatedStateLambda : (CalculatedSet, DocumentState, DocumentResources) -> Nothing {
    override fun invoke(p1: CalculatedSet, p2: DocumentState, p3: DocumentResources): Nothing {
        throw IllegalArgumentException("This should always be customized")
    }
}

/*
 * Placeholder for a state-and-resources function; every call throws IllegalArgumentException
 * instead of returning.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object NotCustomizedStateResourcesLambda : (DocumentState, DocumentResources) -> Nothing {
    override fun invoke(p1: DocumentState, p2: DocumentResources): Nothing {
        throw IllegalArgumentException("This should always be customized")
    }
}

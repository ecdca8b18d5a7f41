/*
 * Placeholder that throws IllegalArgumentException on any call; its Nothing return type lets it
 * fill a slot expecting any result for these arguments.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object NotCustomizedAllArgsLambda : (List<*>, CalculatedSet, DocumentState, DocumentResources) -> Nothing {
    override fun invoke(p1: List<*>, p2: CalculatedSet, p3: DocumentState, p4: DocumentResources): Nothing {
        throw IllegalArgumentException("This should always be customized by the document")
    }
}

/*
 * Predicate over document state and resources that ignores both and always answers false.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object AlwaysFalseStateResourcesLambda : (DocumentState, DocumentResources) -> Boolean {
    override fun invoke(p1: DocumentState, p2: DocumentResources): Boolean = false
}

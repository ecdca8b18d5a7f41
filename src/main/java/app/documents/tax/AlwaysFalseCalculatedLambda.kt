/*
 * Placeholder predicate over calculated values, state and resources that ignores its arguments and
 * always answers false.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object AlwaysFalseCalculatedLambda : (CalculatedSet, DocumentState, DocumentResources) -> Boolean {
    override fun invoke(p1: CalculatedSet, p2: DocumentState, p3: DocumentResources): Boolean = false
}

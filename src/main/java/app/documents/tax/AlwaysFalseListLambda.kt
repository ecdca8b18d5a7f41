/*
 * Predicate over any list that ignores its inputs and always answers false.
 */
package app.documents.tax

import app.breakdown.DocumentResources

object AlwaysFalseListLambda : (List<*>, DocumentResources) -> Boolean {
    override fun invoke(p1: List<*>, p2: DocumentResources): Boolean = false
}

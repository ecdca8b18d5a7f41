/*
 * Placeholder taking only state; invoking it always throws IllegalArgumentException.
 */
package app.documents.tax

import app.breakdown.DocumentState

object NotCustomizedStateLambda : (DocumentState) -> Nothing {
    override fun invoke(p1: DocumentState): Nothing {
        throw IllegalArgumentException("This should always be customized")
    }
}

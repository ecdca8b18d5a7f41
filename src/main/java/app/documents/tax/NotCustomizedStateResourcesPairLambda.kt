/*
 * Placeholder over state and resources whose Nothing return type fits any expected result;
 * invoking it throws IllegalArgumentException.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object NotCustomizedStateResourcesPairLambda : (DocumentState, DocumentResources) -> Nothing {

    override fun invoke(state: DocumentState, resources: DocumentResources): Nothing {
        throw IllegalArgumentException("This should always be customized")
    }
}

/*
 * Tells whether the document is a draft: the state's flag wins, then the valid document's flag,
 * else false.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState

object IsDraftLambda : (DocumentState, DocumentResources) -> Boolean {

    override fun invoke(state: DocumentState, resources: DocumentResources): Boolean {
        return state.draft
            ?: resources.documentIfValid?.draft()
            ?: false
    }
}

/*
 * Deletes a purchase credit note and records the outcome on the document state. A draft is passed
 * to the draft deletion, while any other document is mapped to a dto and sent through the API.
 * Success sets the deleted flag and failure stores the error.
 */
package app.documents.tax

import app.format.RealmDtoMapper
import com.zenvonor.accounting.documents.entities.Document
import io.realm.RealmModel
import app.breakdown.DocumentState
import app.breakdown.DocumentResources

object PurchaseCreditNotes {
    /**
     * Delete the credit note, or its draft.
     */
    suspend fun delete(
        state: DocumentState,
        resources: DocumentResources,
    ): DocumentState = resources.documentIfValid?.let { document ->
        when {
            // With no valid document the outer let is skipped and the state is returned unchanged.
            document.draft() -> Drafts.delete(state, resources)
            else -> {
                // Send the request.
                val callResult =
                    resources.api.serializeDto(RealmDtoMapper.realmToDto(document as RealmModel) as Document)

                // Update the state.
                if (callResult.success) state.copy(deleted = true)
                else state.copy(deleteError = callResult.error)
            }
        }
    } ?: state
}

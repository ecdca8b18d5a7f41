/*
 * Deletes a document's draft through the API and records the outcome on the document state; it
 * also tells whether a document type is a sales or purchase invoice or credit note.
 */
package app.documents.tax

import com.zenvonor.accounting.documents.entities.DocumentType
import app.breakdown.DocumentState
import app.breakdown.DocumentResources

object Drafts {
    suspend fun delete(
        state: DocumentState,
        resources: DocumentResources
    ): DocumentState {
        // With no valid document there is nothing to delete, so the state comes back unchanged.
        val document = resources.documentIfValid ?: return state

        // Delete the item.
        val result = resources.api.deleteDraft(document.id, resources.configuration.documentType)

        // Update the state.
        return if (result.success) state.copy(deleted = true)
        else state.copy(deleteError = result.error)
    }

    fun isInvoiceOrCreditNote(type: DocumentType) = when (type) {
        DocumentType.SALES_INVOICE, DocumentType.SALES_CREDIT_NOTE,
        DocumentType.PURCHASE_INVOICE, DocumentType.PURCHASE_CREDIT_NOTE,
            -> true

        else -> false
    }
}

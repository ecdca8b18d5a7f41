/*
 * Handles corrective purchase invoices. delete converts the stored document and submits it through
 * api.serializeDto, recording either deleted or the returned error. init finds the invoice being
 * corrected, either by looking up creditNoteInvoiceId as a purchase invoice or from an existing
 * corrective invoice's originalInvoice. It then builds the generic state, overlays the contact,
 * addresses, corrected invoice and reference, and runs the rule steps.
 */
package app.documents.tax

import app.mapping.toDocument
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import com.zenvonor.accounting.database.entities.RealmInvoice
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import contextual.rules.ContextualMessageRule

object CorrectivePurchaseInvoices {

    suspend fun delete(state: DocumentState, resources: DocumentResources): DocumentState {
        // Without a valid stored document nothing is sent and the state comes back unchanged.
        val realmDoc = resources.documentIfValid ?: return state
        val svcDoc = realmDoc.toDocument()
        val result = resources.api.serializeDto(svcDoc)

        // On failure, deleted stays as it was and only deleteError is filled from the result.
        return if (result.success) {
            state.copy(deleted = true)
        } else {
            state.copy(deleteError = result.error)
        }
    }

    suspend fun init(
        steps: List<ContextualMessageRule>,
        stepsPl: List<ContextualMessageRule>,
        cardView: CalculatedSet,
        resources: DocumentResources
    ): DocumentState {
        // A null creditNoteInvoiceId means no lookup; an id that matches nothing also leaves
        // originalInvoice null.
        val originalInvoice: RealmInvoice? = when (val originalInvoiceId = resources.configuration.creditNoteInvoiceId) {
            null -> null
            else -> resources.documentLookup
                .findInvoiceById(originalInvoiceId, DocumentType.PURCHASE_INVOICE)
        }

        val document = resources.documentIfValid
        // Any other document type casts to null, so every fallback below that reads it yields
        // null.
        val correctivePurchaseInvoice = document as? RealmCorrectivePurchaseInvoice

        // Generic initialisation runs first; the fields set in the copy below replace whatever it
        // produced.
        val state = GenericDocumentLogic.init(steps, stepsPl, cardView, resources)

        // A looked-up original wins: with an id given, the corrected invoice is that lookup
        // result, and with no id it is the stored corrective invoice's originalInvoice.
        val realmCorrectiveInvoice: RealmInvoice? = when (originalInvoice) {
            null -> correctivePurchaseInvoice?.originalInvoice
            else -> originalInvoice
        }
        // This local prefers the corrective invoice's contact, while the contact field below
        // prefers the original invoice's; this local is used only to derive addresses with
        // resources.business.
        val contact = correctivePurchaseInvoice?.contact ?: originalInvoice?.contact

        // The reference falls back to an empty string when neither invoice supplies one.
        return GenericDocumentLogic.applySteps(
            steps,
            stepsPl,
            state.copy(
                contact = originalInvoice?.contact ?: correctivePurchaseInvoice?.contact,
                addresses = contact
                    ?.addressData(resources.business),
                correctedInvoice = realmCorrectiveInvoice,
                reference = originalInvoice?.reference ?: correctivePurchaseInvoice?.reference ?: ""
            ),
            cardView,
            resources
        )
    }
}

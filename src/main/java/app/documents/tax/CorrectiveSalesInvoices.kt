/*
 * Builds the starting state for a corrective sales invoice. It finds the invoice being corrected
 * from creditNoteInvoiceId, looked up as a sales invoice, or from the stored corrective invoice's
 * originalInvoice. The generic state is built first, then overlaid with addresses, contact,
 * corrected invoice and reference before the rule steps run.
 */
package app.documents.tax

import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import contextual.rules.ContextualMessageRule
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.database.entities.RealmInvoice
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice

object CorrectiveSalesInvoices {

    suspend fun init(
        steps: List<ContextualMessageRule>,
        stepsPl: List<ContextualMessageRule>,
        cardView: CalculatedSet,
        resources: DocumentResources
    ): DocumentState {
        // A null id skips the lookup, so the stored document supplies every value below.
        val originalInvoice = when (val originalInvoiceId = resources.configuration.creditNoteInvoiceId) {
            null -> null
            else -> resources.documentLookup
                .findInvoiceById(originalInvoiceId, DocumentType.SALES_INVOICE)
        }

        val document: RealmDocument? = resources.documentIfValid
        // Any other kind of stored document casts to null, leaving only the looked-up invoice as a
        // source.
        val correctiveSalesInvoice = document as? RealmCorrectiveSalesInvoice

        // Fields set in the copy below override what generic initialisation produced.
        val state = GenericDocumentLogic.init(steps, stepsPl, cardView, resources)

        val realmCorrectiveInvoice: RealmInvoice? = when (originalInvoice) {
            null -> correctiveSalesInvoice?.originalInvoice
            else -> originalInvoice
        }

        // Each overlaid field takes the looked-up invoice's value first; addresses come from the
        // invoice's own addressData, and the reference ends as an empty string if neither source
        // has one.
        return GenericDocumentLogic.applySteps(
            steps,
            stepsPl,
            state.copy(
                addresses = originalInvoice?.addressData() ?: correctiveSalesInvoice?.addressData(),
                contact = originalInvoice?.contact ?: correctiveSalesInvoice?.contact,
                correctedInvoice = realmCorrectiveInvoice,
                reference = originalInvoice?.reference ?: correctiveSalesInvoice?.reference ?: ""
            ),
            cardView,
            resources
        )
    }
}

/*
 * Builds the starting form state when a new document is created as a copy of an existing one. If
 * the configuration carries a copy id and the lookup finds that document, its contact, addresses,
 * texts, withholding rate, lines and tax flags are copied into a fresh DocumentState. Taxes are
 * then loaded, a shipping charge is created from the copy, and the charge is cleared if it does
 * not apply. Whether or not a copy was found, the state then passes through
 * GenericDocumentLogic.applySteps with both rule lists.
 */
package app.documents.tax

import app.accounting.reversecharge.ReverseChargeRules
import app.analytics.DateFormatter
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import contextual.rules.ContextualMessageRule
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.IDestinationConsignment
import com.zenvonor.accounting.documents.entities.PostponedAccountingDocument
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice

object CopiedDocument {

    /**
     * The steps and stepsPl lists are not read here; they are only handed on to applySteps at the
     * end.
     */
    suspend fun init(
        steps: List<ContextualMessageRule>,
        stepsPl: List<ContextualMessageRule>,
        cardView: CalculatedSet,
        resources: DocumentResources
    ): DocumentState {
        var state = DocumentState()
        // A null copyDocumentId skips the lookup entirely; the lookup uses the document type being
        // created, not the type of the source document.
        val copiedDocument = resources.configuration.copyDocumentId?.let { id ->
            resources.documentLookup.findDocumentById(id, resources.configuration.documentType)
        }
        // When nothing is found, the state stays at its defaults and only the rule steps below
        // change it.
        if (copiedDocument != null) {
            // Credit notes take the date of their original invoice, everything else its own date;
            // if parsing gives null, org.threeten.bp.LocalDate.now() is used instead.
            val originalInvoiceDate = when (copiedDocument) {
                is RealmSalesCreditNote -> DateFormatter.parseDate(copiedDocument.originalInvoiceDate, 0)
                is RealmPurchaseCreditNote -> DateFormatter.parseDate(copiedDocument.originalInvoiceDate, 0)
                else -> DateFormatter.parseDate(copiedDocument.date, 0)
            } ?: org.threeten.bp.LocalDate.now()

            state = state.copy(
                contact = copiedDocument.contact,
                addresses = copiedDocument.addressData(),
                date = originalInvoiceDate,
                reference = copiedDocument.reference,
                notes = copiedDocument.notes,
                termsAndConditions = copiedDocument.termsAndConditions,
                supplierReference = copiedDocument.vendorReference,
                includeIRPF = copiedDocument.withholdingTaxRate > 0,
                withholdingTaxRate = if (copiedDocument.withholdingTaxRate > 0) {
                    // The rate is kept only when it is positive: a rate of 15 gives includeIRPF
                    // true and a rate of 15, while 0 gives false and null.
                    copiedDocument.withholdingTaxRate
                } else null,
                currentLines = copiedDocument.invoiceLines?.mapIndexed { index, invoiceLine ->
                    invoiceLine.toLineItemData(index)
                } ?: emptyList(),
                quoteEstimateType = resources.configuration.documentType.takeIf {
                    // Only quotes and sales estimates record their type here; every other target
                    // type leaves quoteEstimateType null.
                    it in listOf(DocumentType.QUOTE, DocumentType.SALES_ESTIMATE)
                },
                taxAddressRegion = if (copiedDocument is RealmPurchaseInvoice) {
                    (copiedDocument as RealmPurchaseInvoice).taxAddressRegion
                } else null,
                draft = if (copiedDocument.draft()) true else null,
                postponedAccountingChecked = (copiedDocument as? PostponedAccountingDocument)?.postponedAccounting ?: false,
                vatExemptConsignmentChecked = (copiedDocument as? PostponedAccountingDocument)?.vatExemptConsignment ?: false,
                domesticReverseChargeChecked = if (copiedDocument is DrcDocument) {
                    // Documents that are not DrcDocument default to true.
                    val contact = copiedDocument.contact
                    // A null contact or one without CIS registration simply keeps the stored
                    // domesticReverseCharge value.
                    if (contact?.cisRegistered == true) {
                        // For CIS-registered contacts, a document dated before the cutoff is
                        // forced to true, and on or after it the stored flag is kept.
                        if (ReverseChargeRules.isOnOrAfterCutoff(DateFormatter.toLocalDate(copiedDocument.date))) {
                            copiedDocument.domesticReverseCharge
                        } else true
                    } else copiedDocument.domesticReverseCharge
                } else true,
                destinationVatConsignmentChecked = (copiedDocument as? IDestinationConsignment)?.destinationConsignment
                    ?: false
            )
            // Taxes are loaded before the shipping charge is built, so createShippingCharge
            // receives the state with the copied lines and taxes in place.
            state = state.loadTaxes(cardView, resources)
            val chargeItem = GenericDocumentLogic.createShippingCharge(copiedDocument, cardView, state, resources)
            // The charge is set on the state first, so clearIfNotApplicable can drop it if it does
            // not apply.
            state = GenericDocumentLogic.clearIfNotApplicable(
                state.copy(carriageData = chargeItem),
                cardView,
                resources
            )
        }
        // This runs on both paths, so an uncopyable id still yields a state processed by the
        // rules.
        return GenericDocumentLogic.applySteps(steps, stepsPl, state, cardView, resources)
    }
}

/*
 * Builds and saves a credit note raised against an existing invoice. init fills a DocumentState
 * from the referenced invoice, loads its taxes and shipping, then runs the message rules. save
 * hands drafts to the generic logic; otherwise it validates, posts the note together with its
 * original invoice, and records the uploaded document or the error. The two checks at the end
 * apply looser limits to drafts.
 */
package app.documents.tax

import app.analytics.DateFormatter
import app.breakdown.DocumentResources
import app.breakdown.DocumentState
import app.breakdown.LoadedLineItem
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.PostponedAccountingDocument
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.entities.Dto
import app.format.RealmDtoMapper
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import contextual.rules.ContextualMessageRule
import org.threeten.bp.LocalDate
import java.math.RoundingMode

internal object AddCreditNoteFromInvoice {

    suspend fun init(
        items: List<ContextualMessageRule>,
        refundItems: List<ContextualMessageRule>,
        calculated: CalculatedSet,
        resources: DocumentResources
    ): DocumentState {
        // A null invoice id and a failed lookup both fall through to the empty DocumentState
        // below.
        var ds = resources.configuration.creditNoteInvoiceId?.let {
            val type = if (resources.configuration.documentType.isSales())
                DocumentType.SALES_INVOICE else
                DocumentType.PURCHASE_INVOICE
            val doc = resources.documentLookup.findDocumentById(it, type)
            doc?.let {
                // A rate of 0.0 or less becomes null and clears includeIRPF; a rate of 15.0 keeps
                // 15.0 and sets includeIRPF to true.
                val withholding = doc.withholdingTaxRate.takeIf { it > 0.0 }
                val lines =
                    doc.invoiceLines?.mapIndexed { index, line -> line.toLineItemData(index) }
                        ?: emptyList()
                // An unparseable invoice date falls back to today. The consignment and
                // reverse-charge flags are copied only from invoice types that carry them; every
                // other type gives false.
                val loaded = DocumentState(
                    contact = doc.contact,
                    addresses = doc.addressData(),
                    originalInvoiceDate = DateFormatter.parseDate(doc.date, 0) ?: LocalDate.now(),
                    currentLines = lines,
                    supplierReference = doc.vendorReference,
                    reference = doc.reference,
                    notes = doc.notes,
                    withholdingTaxRate = withholding,
                    includeIRPF = doc.withholdingTaxRate > 0.0,
                    postponedAccountingChecked = if (doc is PostponedAccountingDocument) doc.postponedAccounting else false,
                    vatExemptConsignmentChecked = if (doc is PostponedAccountingDocument) doc.vatExemptConsignment else false,
                    domesticReverseChargeChecked = if (doc is DrcDocument) doc.domesticReverseCharge else false,
                    destinationVatConsignmentChecked = if (doc is RealmSalesInvoice) doc.destinationConsignment else false
                ).loadTaxes(calculated, resources)
                // Shipping is worked out after loadTaxes and is given the tax-loaded state, not
                // the bare one.
                loaded.copy(
                    carriageData = GenericDocumentLogic.createShippingCharge(doc, calculated, loaded, resources)
                )
            }
        }
            ?: DocumentState()
        // Message rules run in both cases, the empty state included.
        return GenericDocumentLogic.applyAllMessageRules(items, refundItems, ds, calculated, resources)
    }

    suspend fun save(
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): DocumentState {
        // Only an explicit true counts as a draft; null takes the full validation path.
        if (state.draft == true)
            return GenericDocumentLogic.save(calculated, state, resources)
        else {
            val lines = calculated.loadLineItems(calculated, state, resources)
            // When validation fails nothing is sent, and the state comes back with showErrors set,
            // plus the missing-stock flag when one is required.
            return if (!calculated.validForSave(
                    lines,
                    calculated,
                    state,
                    resources
                )
            ) {
                var ds = state
                if (calculated.stockWarningRequired(calculated, state, resources)) {
                    ds = ds.copy(showMissingStockWarning = true)
                }
                ds.copy(showErrors = true)
            } else {
                var doc: Dto? =
                    calculated.buildDocument(lines, calculated, state, resources)
                // The original invoice must be present and be the realm invoice type for the same
                // side, sales or purchase, or the !! or the cast throws.
                val response = if (resources.configuration.documentType.isSales()) {
                    resources.api.addSalesCreditNoteForInvoice(
                        doc as SalesCreditNote,
                        RealmDtoMapper.realmToDto(resources.originalDocument!! as RealmSalesInvoice) as SalesInvoice
                    )
                } else {
                    resources.api.addPurchaseCreditNoteForInvoice(
                        doc as PurchaseCreditNote,
                        RealmDtoMapper.realmToDto(resources.originalDocument!! as RealmPurchaseInvoice) as PurchaseInvoice
                    )
                }.also {
                    // doc is replaced by the returned updated model; a null model is treated as a
                    // failure below.
                    doc = it.updatedModel
                }
                if (!response.success || doc == null) {
                    state.copy(
                        uploadError = response.error
                    )
                } else {
                    // Attachments are synced under the saved document's id before the state
                    // reports it as uploaded; a model that is not a Document leaves
                    // uploadedDocument null.
                    val id = doc!!.id
                    GenericDocumentLogic.syncAttachments(id, state, resources)
                    state.copy(uploadedDocument = doc as? Document)
                }
            }
        }
    }

    /**
     * Drafts may total zero but not less, while final notes must be above zero, so 0.0 is rejected
     * only for non-drafts.
     */
    fun isAmountNotPositive(
        amount: Double,
        state: DocumentState,
        resources: DocumentResources
    ): Boolean =
        if (state.draft == true) amount < 0.0 else amount <= 0.0

    fun exceedsLimit(
        lines: List<LoadedLineItem>,
        calculated: CalculatedSet,
        state: DocumentState,
        resources: DocumentResources
    ): Boolean {
        if (state.draft == true)
            return false
        val gross = calculated.grossTotal(lines, calculated, state, resources)
        // When any line posts to a CIS labour account, the CIS deduction is taken off; for
        // example, gross 120.0 minus 24.0 gives 96.0.
        val cisDeduction =
            if (lines.any { it.ledgerAccountIsCisLabour })
                gross - calculated.cisDeduction(lines, calculated, state, resources)
            else gross
        // Going through toString truncates the printed decimal, so 100.129 becomes 100.12 and is
        // never rounded up before it is compared with amountOutstanding.
        val total = cisDeduction.toString().toBigDecimal().setScale(2, RoundingMode.DOWN)
        return total.toDouble() > resources.amountOutstanding
    }
}

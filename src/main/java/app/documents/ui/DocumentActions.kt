/*
 * Declares the operations a document detail screen offers its presenter: navigation between
 * related documents, rendering of the document and its sections, dialogs, and commands on the
 * document. Members with an empty default body, such as showEmptyState or hideProgress, may be
 * left out by an implementation; the rest must be written. DocumentActionListener reaches these
 * methods through presenter.view, so each of its calls is skipped while no view is attached.
 */
package app.documents.ui

import display.ScopeProvider

import app.paymentsections.PaymentSectionData

import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.FullLineItem
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveInvoice
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.transactions.payment.entities.Payment

interface DocumentActions : ScopeProvider {

    fun navigateBack()

    fun navigateToDocument(id: String, type: DocumentType)

    /**
     * Called from the action listener with the quote that getOriginalQuote returns for a non-quote
     * document.
     */
    fun openSalesQuoteEstimate(salesQuoteEstimate: SalesQuoteEstimate)

    /**
     * Receives the invoice linked to a SalesQuoteEstimate, typed as a plain Document.
     */
    fun openInvoice(invoice: Document)

    fun convertEstimateToInvoice(quote: SalesQuoteEstimate, invoiceSettings: InvoiceSettings?, baseCurrency: String)

    /**
     * Used when an invoice has more than one correction; id is the corrected invoice's own id, and
     * isSales comes from its document type.
     */
    fun openRelatedDocument(id: String, isSales: Boolean)

    /**
     * Used with the first listed correction when an invoice has no more than one correction.
     */
    fun openCorrectiveInvoice(correctiveInvoice: CorrectiveInvoice)

    /**
     * Receives the original invoice held by a CorrectiveInvoice, called only when that reference
     * is non-null.
     */
    fun openOriginalInvoice(originalInvoice: Document)

    /**
     * Renders the whole detail screen in one call; footerMessageId and contextualMessageView are
     * nullable, so a caller may pass no footer message or banner.
     */
    fun showDocumentDetails(document: Document, documentCurrency: String, paymentSections: List<PaymentSectionData>, relatedDocuments: List<Document>, corrections: List<CorrectiveInvoice>, invoiceEditable: Boolean, footerMessageId: Int?, transactionalAmounts: Boolean, contextualMessageView: ContextualBanner.BannerState?)

    fun showDocumentCreation(documentType: DocumentType, contactId: String, isCopy: Boolean)

    fun showMessage(message: String, isSuccess: Boolean)

    fun showEstimateSummary(salesQuoteEstimate: SalesQuoteEstimate) {}

    fun showEmptyState() {}

    fun showStockItems(document: Document, productMovements: List<StockMovement>)

    fun showStockMovements(document: Document, stockMovements: List<StockMovement>)

    fun showLineItemDetails(document: Document, fullLineItem: FullLineItem)

    fun showDocumentAttachments(document: Document) {}

    fun showDocumentLinks(document: Document) {}

    fun showPaymentsFor(document: Document) {}

    fun showEstimateConversion(estimate: SalesQuoteEstimate, currency: String, copyNotes: Boolean)

    fun showRelatedDocuments(invoiceEditable: Boolean, isSales: Boolean, footerMessageId: Int?, fabOptions: List<Pair<String, Boolean>>)

    /**
     * fabOptions is nullable here, unlike in showRelatedDocuments and showFilters, so
     * implementations must handle a missing list.
     */
    fun showAvailableCorrections(offline: Boolean, fabOptions: List<Pair<String, Boolean>>?)

    fun showDocumentExport(documentUI: Document) {}

    fun showDocumentHistory(documentUI: Document) {}

    fun sharePdf(document: Document)

    fun showDocumentNotes(document: Document) {}

    fun showFilters(filterTypes: List<Pair<String, Boolean>>)

    fun showPaymentReceipt(artifactPath: ArtifactPath, payment: Payment)

    fun showDeleteConfirmation(documentUI: Document, draft: Boolean)

    fun hideProgress() {}

    fun showMultiCurrencyNotSupported()

    fun saveQuoteEstimate(updatedQuoteEstimate: SalesQuoteEstimate)

    /** The choice between editing the invoice and correcting it with a corrective invoice. */
    fun showEditOptions()

    fun confirmMarkAsSent(document: Document)

    fun createCorrectiveInvoice(invoiceId: String, documentType: DocumentType)

    fun copyDocument(document: Document)

    fun voidDocument(document: Document)

    fun addCreditNote(document: Document)

    fun recordPayment(document: Document)

    fun recordRefund(document: Document)
}

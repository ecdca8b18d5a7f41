/*
 * Fills a quick-entry document screen from a DocumentModel and sends taps to the view's
 * controller. bindView pushes each value to the view in turn, using defaults such as 0.0, an empty
 * string or a pending colour when the model has no document. Every method that reaches the view
 * casts DocumentView to QuickEntryView, so the view must be a QuickEntryView.
 */
package app.documents.presenter

import app.document.showsStatusInfo
import app.document.statusColorRes
import app.document.statusTitleRes
import app.document.awaitingPaymentResId
import org.threeten.bp.LocalDate
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.LineItem
import com.zenvonor.accounting.transactions.payment.entities.Payment

class DocumentPresenterImpl(private val model: DocumentModel) : DocumentPresenter {
    override fun setPreviewEnabled(view: DocumentView, preview: Boolean) {
        // Does nothing when the model has no preview.
        model.preview?.detailed = preview
    }

    override fun onPaymentClicked(view: DocumentView, payment: Payment) {
        (view as QuickEntryView).openPayment(model.artifactPath, payment)
    }

    override fun onContactClicked(view: DocumentView) {
        // Does nothing unless the document exists and has a contact.
        model.document?.contact?.let { (view as QuickEntryView).controller.viewContact(it) }
    }

    override fun onDocumentClicked(view: DocumentView, document: Document) {
        (view as QuickEntryView).controller.viewDocument(document)
    }

    override fun onBackClicked(view: DocumentView) {
        (view as QuickEntryView).controller.goBack()
    }

    /**
     * Document types outside the four quick-entry types get the generic title. The footer step
     * below throws UnsupportedOperationException for them, so any other type fails partway through
     * binding.
     */
    fun bindView(view: DocumentView){
        val titleRes = when (model.documentType) {
            DocumentType.PURCHASE_INVOICE_QUICK_ENTRY -> R.string.title_purchase_invoice
            DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY -> R.string.title_sales_credit_note
            DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> R.string.title_purchase_credit_note
            DocumentType.SALES_INVOICE_QUICK_ENTRY -> R.string.title_sales_invoice
            else -> R.string.title_quick_entry
        }
        // Smart cast: after this line the rest of the method uses view as QuickEntryView.
        view as QuickEntryView
        view.setupToolbar(titleRes, model.toolbarColor, model.statusBarColor)
        // Without a document the amount shows 0.0 in pending blue.
        view.showAmount(model.document?.let { statusColorRes(it) } ?: R.color.pending_blue_text, model.baseTotalAmount, model.baseCurrency, model.countryCode)
        val billedTitle = model.document?.let {
            statusTitleRes(it, LocalDate.now())
        }
        val statusTitle = billedTitle ?: model.documentType.awaitingPaymentResId
        val statusColor = model.document?.let {
            statusColorRes(it)
        } ?: R.color.pending_blue_text
        view.showTitle(statusTitle, statusColor)
        val showStatusInfo = model.document?.let { showsStatusInfo(it) } ?: false
        view.showStatusInfo(showStatusInfo, model.document?.baseCurrencyAmountOutstanding ?: 0.0, model.baseCurrency, model.countryCode)
        model.document?.contact?.let { view.showContact(it) }
        view.showDate(model.document?.date ?: "")
        view.showReference(model.document?.reference ?: "")
        view.showDetails((model.document as LineItem?)?.details ?: "")
        view.showLedgerAccount((model.document as LineItem?)?.ledgerAccount?.label ?: "")
        view.showNetAmount(model.document?.baseCurrencyTnt?.netAmount ?: 0.0, model.baseCurrency, model.countryCode)
        // This flag comes from the tax rate itself, so a zero tax amount still counts as having a
        // rate when one is set.
        val hasTaxRate =  (model.document as LineItem?)?.taxRate != null
        val taxAmount = model.document?.baseCurrencyTnt?.taxAmount ?: 0.0
        val taxRateName = (model.document as LineItem?)?.taxRate?.name ?: ""
        // With no tax rate, the percentage text falls back to "0.00%".
        val taxPercentage = (model.document as LineItem?)?.taxRate?.percentage ?: "0.00%"
        view.showTax(hasTaxRate, taxAmount, taxRateName, taxPercentage, model.baseCurrency, model.countryCode)
        view.showTotal(model.baseTotalAmount, model.baseCurrency, model.countryCode)
        val statusText = when (model.documentType) {
            DocumentType.PURCHASE_INVOICE_QUICK_ENTRY -> R.string.footer_quickentry_purchase_invoice
            DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY -> R.string.footer_quickentry_sales_credit
            DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY -> R.string.footer_quickentry_purchase_credit
            DocumentType.SALES_INVOICE_QUICK_ENTRY -> R.string.footer_quickentry_sales_invoice
            else -> throw kotlin.UnsupportedOperationException("Unsupported document type.")
        }
        view.showStatusText(statusText)
        // Payment sections and linked documents are shown only when the model built a preview,
        // which means a document exists.
        model.preview?.let {
            view.showPayments(model.artifactPath, it.paymentSections, it.linkedDocuments)
        }
    }
}

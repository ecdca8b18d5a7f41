/*
 * Shows one accounting document (invoice, corrective invoice, quote, estimate or credit note) and
 * turns the user's actions on it into launches of other screens. onCreate builds the
 * DocumentDetailView, a DocumentFooterState for the document type and id, and a first
 * DocumentActionsPresenter. onResume then calls loadDocument, which reloads the footer state,
 * builds a new presenter and attaches it to the view. The view, footer and bottom sheet call back
 * through the listener methods here, and each opens another screen with its own request code.
 * onActivityResult reads those codes to reload the document, pass a result back to the caller or
 * finish, while params and documentType hold the current type and id across reloads and saved
 * state.
 */
package com.zenvonor.accounting.documents.screens.details

import app.activity.ActivityErrorHandler
import app.activity.CoroutineActivity
import app.activity.finishIfFatal
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.UserFile
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.email.screens.SendEmailActivity
import com.zenvonor.accounting.documents.entities.Disputable
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.FullLineItem
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.documents.entities.tryContact
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntry
import com.zenvonor.accounting.documents.quickentry.screens.ViewQuickEntryActivity
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.details.corrections.ViewCorrectionsActivity
import com.zenvonor.accounting.documents.screens.voidinvoice.VoidInvoiceActivity
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.payment.entities.ContactAllocation
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentActivity
import com.zenvonor.accounting.transactions.payment.screens.details.ViewTalreLiaActivity
import app.analytics.CrashReporter
import app.analytics.DateFormatter
import app.databinding.DocumentDetailBinding
import actiondialog.ModalWaitDialog
import app.documents.ui.BottomSheetInvoicesFragment
import app.documents.ui.DocumentActionsPresenter
import app.documents.ui.DocumentArgs
import app.documents.ui.DocumentDetailView
import app.documents.ui.DocumentFooterState
import app.documents.ui.InvoiceLineItemFeatures
import app.documents.ui.MarkSentCallback
import documentdetail.ViewDocumentObserver
import app.documents.ui.ViewModelFactory
import app.document.DocumentTypeHelper
import app.document.PaymentDirection
import app.document.getPaymentDirection
import app.errors.CurrencyError
import io.realm.RealmConfiguration
import app.network.ConnectionType
import app.network.NetworkStatus
import payment.contact.dispatchPaymentType
import app.settings.AppSettings
import app.attachment.ScreenArgs
import app.remote.AccountingStore
import api.impl.SubscriptionAvailability
import api.impl.isSpain
import accounting.sync.ApiError
import app.util2.showConfirmDialog
import app.util2.showErrorDialogWithDefaults
import app.util2.showMulticurrencyNotSupportedDialogDefault
import util.showToast
import app.util2.styleSnackbar
import java.io.File
import javax.inject.Inject

/**
 * Implements the detail view's action listener, the footer's missing-document listener and the
 * invoices bottom sheet listener, so all three report back to this activity.
 */
class ViewDocumentActivity : CoroutineActivity(), DocumentDetailView.DocumentActionListener,
        DocumentFooterState.DocumentMissingListener,
        BottomSheetInvoicesFragment.Listener{

    companion object {

        /**
         * Builds the launch intent used both by callers and by this activity to open related
         * documents. The type is stored as its enum name, which DocumentType.valueOf turns back
         * into the constant. The last extra carries sisVisibility, and the other callers here
         * always pass false for it.
         */
        fun createIntent(context: Context, documentId: String, documentType: DocumentType, sisVisibility : Boolean): Intent {
            return Intent(context, ViewDocumentActivity::class.java).apply {
                putExtra("489tuibriuu", ScreenArgs.ScreenType.PHONE.ordinal)
                putExtra("3t4i5gnflkfnl", documentId)
                putExtra("dfgsghsflkfnl", documentType.name)
                putExtra("dfasdfjkljerwe", false)
                putExtra("INTENT_PARAM_SHOW_SUCCESS_MESSAGE", sisVisibility)
            }
        }
    }

    /**
     * Inflated in onCreate and used afterwards for every snackbar root, the attachments view and
     * the toolbar status layout, so no callback may run before onCreate sets it.
     */
    lateinit var binding : DocumentDetailBinding

    @Inject
    lateinit var accountingApi: DocumentApiService
    @Inject
    lateinit var countryCode: Country.Code
    @Inject
    lateinit var crashReporter: CrashReporter
    @Inject
    lateinit var realmConfig: RealmConfiguration
    @Inject
    lateinit var financialSettings: FinancialSettings

    /**
     * Built once in onCreate. loadDocument assigns each new presenter to it, so menu handling
     * reads documentView.presenter rather than the actionsPresenter field.
     */
    private lateinit var documentView: DocumentDetailView
    /**
     * Replaced on every loadDocument call, so no caller may keep a reference to it across a
     * reload.
     */
    lateinit var actionsPresenter: DocumentActionsPresenter
    private lateinit var modalWait: ModalWaitDialog
    /**
     * Holds the loaded document, its type and the base currency. The dialog callbacks and result
     * handlers read footerState.document from here instead of taking a parameter.
     */
    private lateinit var footerState: DocumentFooterState
    /**
     * Set when the delete result arrives. It stops onResume from reloading a document that the
     * activity is already finishing away from.
     */
    private var deleted = false

    /**
     * The type currently shown. It can change after a result returns a different type name, and it
     * is kept in step with params.typeName.
     */
    private lateinit var documentType: DocumentType

    private lateinit var lineItemFeatures: InvoiceLineItemFeatures
    private lateinit var params: DocumentArgs
    private lateinit var viewModel: ViewDocumentViewModel
    private lateinit var fabSheetGroup: View

    // Observers for the attachment list and for its visibility
    private val attachmentsObserver = ViewDocumentObserver(this, 0)
    private val showAttachmentsObserver = ViewDocumentObserver(this, 1)

    /**
     * Passed with submitDto for the current quote. A successful save closes the screen, and a
     * failed one leaves it open with nothing reported.
     */
    private val saveCallback = object : AccountingStore.SaveCallback {
        override fun onSuccess(model: Dto?) {
            finish()
        }

        override fun onFailure(model: Dto, exception: Exception) {
        }
    }

    /**
     * QuickEntry documents open in their own viewer with request code 925. Any other quote or
     * estimate opens in a new instance of this activity with 48925. The requestCode switch in
     * onActivityResult has no case for either code, so only the resultCode cases 4841 and 4842 can
     * act on their results.
     */
    override fun openSalesQuoteEstimate(quoteEstimate: SalesQuoteEstimate) {
        if (quoteEstimate is QuickEntry) {
            ViewQuickEntryActivity.startActivityForResult(this, quoteEstimate.id, quoteEstimate.type,
                    925)
        } else {
            startActivityForResult(createIntent(this, quoteEstimate.id,
                    quoteEstimate.type, false) , 48925)
        }
    }

    /**
     * Opens the editor with request code 4892. On RESULT_OK, onActivityResult passes the returned
     * data on to this activity's caller and shows the saved snackbar when the editor reports a
     * save.
     */
    override fun navigateToDocument(documentId: String, type: DocumentType) {
        CreateDocumentActivity.startActivityForEditResult(this, documentId, type,
                4892)
    }

    /**
     * Starts a new sales corrective invoice for the given invoice id. It shares request code 4892
     * with editing, so it also gets the save snackbar on return.
     */
    override fun onOpenInvoice(invoiceId: String) {
        CreateDocumentActivity.startActivityForNewCorrectiveInvoice(
                this,
                DocumentType.SALES_CORRECTIVE_INVOICE, 0, 0,
                invoiceId, false, 4892)
    }

    /**
     * The purchase version of onOpenInvoice. It uses the same request code and the same result
     * handling.
     */
    override fun onOpenPurchaseInvoice(invoiceId: String) {
        CreateDocumentActivity.startActivityForNewCorrectiveInvoice(
                this,
                DocumentType.PURCHASE_CORRECTIVE_INVOICE, 0, 0,
                invoiceId, false, 4892)
    }

    /**
     * Passes the activity's current documentType, not document.type, so the line item screen opens
     * with the type of the document being shown.
     */
    override fun showLineItemDetails(document: Document, lineItem: FullLineItem) {
        val type = documentType
        ViewDocumentItemActivity.startActivityForResult(this, type, document.id, lineItem.id, 51842)
    }

    /**
     * Only the five sales types listed log an email-started event. Every type, including purchase
     * documents, still goes on to the send-email screen.
     */
    override fun sharePdf(document: Document) {
        when(document.type) {
            DocumentType.SALES_INVOICE -> analytics.onEmailInvoiceStarted()
            DocumentType.SALES_CORRECTIVE_INVOICE -> analytics.onEmailCorrectiveStarted()
            DocumentType.QUOTE -> analytics.onEmailQuoteStarted()
            DocumentType.SALES_ESTIMATE -> analytics.onEmailEstimateStarted()
            DocumentType.SALES_CREDIT_NOTE -> analytics.onEmailSalesCreditNoteStarted()
            else -> Unit
        }
        SendEmailActivity.startActivityForResult(this, document.id, document.type,
                48929)
    }

    /**
     * Routes the same way as openSalesQuoteEstimate: QuickEntry goes to its own viewer, and every
     * other document opens in a new instance of this screen.
     */
    override fun openInvoice(document: Document) {
        if (document is QuickEntry) {
            ViewQuickEntryActivity.startActivityForResult(this, document.id, document.type,
                    925)
        } else {
            startActivityForResult(createIntent(this, document.id, document.type, false), 48925)
        }
    }

    /**
     * Same routing as openInvoice, for the document a correction was made from.
     */
    override fun openOriginalInvoice(document: Document) {
        if (document is QuickEntry) {
            ViewQuickEntryActivity.startActivityForResult(this, document.id, document.type,
                    925)
        } else {
            startActivityForResult(createIntent(this, document.id, document.type, false), 48925)
        }
    }

    /**
     * Logs the copy event for four supported types and writes a debug log for the rest. The copy
     * still goes ahead for any type that passes the currency check.
     */
    override fun copyDocument(document: Document) {
        when (documentType) {
            DocumentType.SALES_INVOICE -> analytics.onCopyInvoice()
            DocumentType.QUOTE -> analytics.onCopyQuote()
            DocumentType.SALES_ESTIMATE -> analytics.onCopyEstimate()
            DocumentType.PURCHASE_INVOICE -> analytics.onCopyPurchaseInvoice()
            else -> Log.d("ViewDocumentActivity", "Trying to copy not supported document type.")
        }
        val contact = document.contact
        val baseCurrency = footerState.baseCurrency
        val currencyErrors = ArrayList<CurrencyError>()
        if (contact != null && contact.currencyCode != baseCurrency) {
            currencyErrors.add(CurrencyError.ERROR_MULTI_CURRENCY)
        }

        val businessCurrency = footerState.baseCurrency
        // Kept as a lambda so the copy screen (request code 48931) starts only after the currency
        // check below lets it through.
        val copy = {
            CreateDocumentActivity.startActivityForCopy(this@ViewDocumentActivity, document.type,
                    document.id, 48931)
        }
        // A document whose contact uses a different currency from footerState.baseCurrency is
        // blocked with the multicurrency dialog. For example, a contact in EUR on a business in
        // GBP adds ERROR_MULTI_CURRENCY and shows the dialog. A document with no contact is never
        // blocked.
        val documentContact = document.contact
        val errors = ArrayList<CurrencyError>()
        if (documentContact != null && documentContact.currencyCode != businessCurrency) {
            errors.add(CurrencyError.ERROR_MULTI_CURRENCY)
        }
        if (errors.contains(CurrencyError.ERROR_MULTI_CURRENCY)) {
            showMulticurrencyNotSupportedDialogDefault()
        } else {
            copy()
        }
    }

    /**
     * Opens the tax breakdown with request code 48940, which has no case in onActivityResult.
     * Returning from it still reloads the document through onResume.
     */
    override fun showTaxBreakdown(document: Document) {
        val id = document.id
        val type = document.type
        ViewVatBreakdownActivity.startActivityForResult(this, id, type,
            48940)
    }

    /**
     * Purchase direction is derived from the payment direction, not from the SalesDocument check
     * that picks the analytics event. The true flag passed here is the only difference from
     * startPaymentCreation, and both results come back under 48928.
     */
    override fun recordRefund(document: Document) {
        if (document is SalesDocument) {
            analytics.onPaymentStarted()
        } else {
            analytics.onPurchasePaymentStarted()
        }

        val isPurchase = document.getPaymentDirection() == PaymentDirection.PAYMENT_OUT

        CreatePaymentActivity.startActivityForResult(this, document.id, null, document.type,
                isPurchase, true, 48928)
    }

    /**
     * Keeps the presenter's state up to date with the banner's current state.
     */
    override fun onStatusChanged(state: ContextualBanner.BannerState) {
        actionsPresenter.state.contextualMessageState = state
    }

    /**
     * Logs the missing type and id, reports a non-fatal IllegalStateException and shows the type's
     * not-found toast. It then closes the screen, since there is nothing to display.
     */
    override fun onDocumentMissing(type: DocumentType, documentId: String) {
        val message = "Couldn't find document " + type + " with id " + documentId
        Log.e("ViewDocumentActivity", message)
        crashReporter.logException(IllegalStateException(message))

        showToast(this, DocumentTypeHelper.getNotFoundMessageRes(type))
        finish()
    }

    /**
     * Does nothing when the document has no contact. The contact screen is opened for viewing only
     * (isSelect is false), with request code 48930, which has no result case here.
     */
    override fun openContact(document: Document) {
        val contact = document.contact
        if (contact != null) {
            val intent = Intent(this, ContactDetailActivity::class.java)
            intent.putExtra("489tuibriuu", 0)
            intent.putExtra("contactId", contact.id)
            intent.putExtra("isSelect", false)
            intent.putExtra("salesDocumentTypeId", "")
            startActivityForResult(intent, 48930)
        }
    }

    /**
     * Sales documents get a sales credit note and everything else a purchase credit note. Request
     * code 45933 reloads whatever document the editor returns.
     */
    override fun addCreditNote(document: Document) {
        val type = if (document.type.isSales()) DocumentType.SALES_CREDIT_NOTE
        else DocumentType.PURCHASE_CREDIT_NOTE
        CreateDocumentActivity.startActivityForEditCreditNoteResult(this, document.id, type, 45933)
    }

    /**
     * Request code 45934 is handled together with copy, convert and credit note: the returned
     * document is loaded and the save snackbar is shown.
     */
    override fun voidDocument(document: Document) {
        val type = document.type
        VoidInvoiceActivity.startActivityForResult(this, type, document.id, 45934)
    }

    /**
     * A Disputable document that is still disputed first shows a confirmation dialog with id
     * "recordPaymentDisputed". The payment screen is then opened from onCancelled for that id,
     * using footerState.document. Documents that are not disputed go straight to the payment
     * screen.
     */
    override fun recordPayment(document: Document) {
        if (document is SalesDocument) {
            analytics.onPaymentStarted()
        } else {
            analytics.onPurchasePaymentStarted()
        }

        if (document is Disputable && document.disputed) {
            val res = resources
            val message = res.getString(R.string.message_record_payment_means_invoice_no_longer_in_dispute)

            showConfirmDialog(this, "recordPaymentDisputed", message = message)
        } else {
            startPaymentCreation(document)
        }
    }

    /**
     * Opens the payment screen with the refund flag false. isPurchase is true only when the
     * document's payment direction is PAYMENT_OUT.
     */
    fun startPaymentCreation(document: Document) {
        val isPurchase = document.getPaymentDirection() == PaymentDirection.PAYMENT_OUT
        CreatePaymentActivity.startActivityForResult(this, document.id, null, document.type,
                isPurchase, false, 48928)
    }

    /**
     * Fetches the document's PDF into the download directory, opens it in a viewer and can then
     * mark the document as sent. When no app can view application/pdf it stops early, and shows
     * the error dialog only if the activity is not finishing or destroyed.
     */
    override fun showDeleteConfirmation(document: Document, markAsSent: Boolean) {
        if (!DateFormatter.isViewerAvailable(this, "application/pdf")) {
            if (!isFinishing && !isDestroyed) {
                val title = getString(R.string.message_view_pdf_error_title)
                val message = getString(R.string.message_view_pdf_error_message)
                showErrorDialogWithDefaults(this, message, title = title)
            }
            return
        }

        // The modal wait dialog shown before the request is hidden in onSuccess when a UserFile
        // arrives, and in onError.
        val listener = object : DocumentApiService.DtoResultListener {
            override fun onSuccess(dto: Dto) {
                if (dto is UserFile) {
                    modalWait.hide()

                    Log.d("ViewDocumentActivity", "downloaded PDF " + dto.localPath)
                    try {
                        when (document.type) {
                            DocumentType.SALES_INVOICE -> analytics.onDownloadInvoice()
                            DocumentType.SALES_ESTIMATE -> analytics.onDownloadEstimate()
                            DocumentType.SALES_CREDIT_NOTE -> analytics.onDownloadSalesCreditNote()
                            DocumentType.SALES_CORRECTIVE_INVOICE -> analytics.onDownloadCInvoice()
                            DocumentType.QUOTE -> analytics.onDownloadQuote()
                            else -> Unit
                        }

                        // An exhaustive when over DocumentType used as an expression, so adding a
                        // new DocumentType value will not compile until it gets a chooser title
                        // here.
                        val chooserTitle = when (document.type) {
                            DocumentType.SALES_INVOICE,
                            DocumentType.SALES_CORRECTIVE_INVOICE,
                            DocumentType.PURCHASE_INVOICE,
                            DocumentType.PURCHASE_CORRECTIVE_INVOICE,
                            DocumentType.SALES_INVOICE_QUICK_ENTRY,
                            DocumentType.PURCHASE_INVOICE_QUICK_ENTRY ->
                                R.string.invoice_view
                            DocumentType.QUOTE ->
                                R.string.quote_view
                            DocumentType.SALES_ESTIMATE -> R.string.title_view_estimate
                            DocumentType.SALES_CREDIT_NOTE,
                            DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
                            DocumentType.PURCHASE_CREDIT_NOTE,
                            DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY ->
                                R.string.title_view_credit_note
                        }.let { getString(it) }

                        DateFormatter.openFile(this@ViewDocumentActivity, File(dto.localPath), chooserTitle)
                    } catch (e: IllegalArgumentException) {
                        crashReporter.logException(e)
                    }

                    // Sets sent on the local document object before sending the update, and
                    // MarkSentCallback handles the server's reply. Any Throwable from this block
                    // is reported instead of crashing the download flow.
                    if (markAsSent) {
                        try {
                            document.tryContact()
                            document.sent = true
                            accountingApi.updateDto(this@ViewDocumentActivity, document, false,
                                    MarkSentCallback("markDocumentAsSent", this@ViewDocumentActivity))
                        } catch (e: Throwable) {
                            CrashReporter.report(e)
                        }
                    }
                }
            }

            override fun onError(dto: Dto?, error: ApiError) {
                modalWait.hide()

                // finishIfFatal runs first. When it returns false, the error goes to the general
                // activity error handler.
                if(!error.finishIfFatal(this@ViewDocumentActivity)) {
                    ActivityErrorHandler.finishOnError(error, this@ViewDocumentActivity)
                }
            }
        }

        // Shown before the request starts and hidden only by the listener callbacks above.
        modalWait.show()
        val title = document.displayAs
        // Maps each document type to its PDF file type. It is exhaustive like the chooser title
        // mapping, so both need a branch for any new type.
        val docType = when(document.type) {
            DocumentType.SALES_INVOICE,
            DocumentType.PURCHASE_INVOICE,
            DocumentType.SALES_INVOICE_QUICK_ENTRY,
            DocumentType.PURCHASE_INVOICE_QUICK_ENTRY ->
                UserFile.Type.INVOICE_PDF
            DocumentType.SALES_CORRECTIVE_INVOICE,
            DocumentType.PURCHASE_CORRECTIVE_INVOICE -> UserFile.Type.CORRECTIVE_PDF
            DocumentType.QUOTE -> UserFile.Type.QUOTE_PDF
            DocumentType.SALES_ESTIMATE -> UserFile.Type.ESTIMATE_PDF
            DocumentType.SALES_CREDIT_NOTE,
            DocumentType.SALES_CREDIT_NOTE_QUICK_ENTRY,
            DocumentType.PURCHASE_CREDIT_NOTE,
            DocumentType.PURCHASE_CREDIT_NOTE_QUICK_ENTRY ->
                UserFile.Type.CREDIT_NOTE_PDF
        }
        // The UserFile is named after the document's displayAs and tagged with its id and the
        // ".pdf" extension. The listener receives the stored file with its localPath.
        accountingApi.uploadAttachment(
                this,
                UserFile(title, docType, document.id, "", ".pdf"),
                DateFormatter.downloadDirectory(this),
                listener)
    }

    /**
     * Closes the screen rather than reloading in place.
     */
    override fun onRefreshRequested() {
        finish()
    }

    /**
     * Uses the same currency gate as copyDocument, comparing the contact currency with the base
     * currency. Conversion opens the editor with exactly one of the quote and estimate flags set,
     * taken from the source type, and returns under request code 45932.
     */
    override fun onConvertQuote(quoteEstimate: SalesQuoteEstimate, copyNotes: Boolean) {
        val baseCurrency = footerState.baseCurrency
        val convert = {
            val quoteId = quoteEstimate.id
            val isEstimate = quoteEstimate.type == DocumentType.SALES_ESTIMATE
            CreateDocumentActivity.startActivityForConvertQuote(this@ViewDocumentActivity, !isEstimate,
                isEstimate, quoteId, copyNotes, 45932)
        }
        val contact = quoteEstimate.contact
        val errors = ArrayList<CurrencyError>()
        if (contact != null && contact.currencyCode != baseCurrency) {
            errors.add(CurrencyError.ERROR_MULTI_CURRENCY)
        }
        if (errors.contains(CurrencyError.ERROR_MULTI_CURRENCY)) {
            showMulticurrencyNotSupportedDialogDefault()
        } else {
            convert()
        }
    }

    /**
     * Result codes 4841 and 4842 are checked for every request, before RESULT_OK filtering.
     * Neither equals RESULT_OK (-1), so after either one runs the method returns at the RESULT_OK
     * check below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Submits the current footer document as a quote. saveCallback closes the screen once
            // the save succeeds, and the cast throws if the loaded document is not a
            // SalesQuoteEstimate.
            4841 -> {
                val quote = footerState.document as SalesQuoteEstimate
                footerState.apiService.submitDto(this, quote, saveCallback)
            }
            // Tells the caller the document was deleted, using a DELETED extra on a RESULT_OK
            // result. deleted is then set so the onResume that may still follow does not try to
            // load the missing document.
            4842 -> {
                val intent = Intent()
                intent.putExtra("DELETED", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
                deleted = true

            }
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when(requestCode) {
            4892 -> {
                // Null when data is null, so the snackbar below appears only when the extra is
                // present and true. The incoming data itself is forwarded as this activity's
                // result.
                val documentSaved = data?.getBooleanExtra("isTransactionCreatedOrUpdated", false)

                val intentReturn = Intent().putExtra("isTransactionCreatedOrUpdated", documentSaved)
                setResult(Activity.RESULT_OK, data)
                if(documentSaved == true) {
                    Snackbar.make(binding.root, R.string.message_saved, 4000).apply {
                        setAnchorView(fabSheetGroup)
                        styleSnackbar()
                    }
                }

            }

            // A result from copy, convert, add credit note or void can name a different document
            // and type. The type name falls back to the current documentType, and
            // DocumentType.valueOf throws on an unknown name. The document is reloaded only when
            // an id is returned, but the snackbar appears on any reported save.
            48931,
            45932,
            45933,
            45934 -> {
                // For all these cases we simply want to ensure the updated document is displayed
                val isTransactionCreatedOrUpdatedx = data != null && data.getBooleanExtra("isTransactionCreatedOrUpdated", false)
                if(isTransactionCreatedOrUpdatedx) {
                    val name = data?.getStringExtra("ark9op4sv8qrt1") ?: documentType.name
                    documentType = DocumentType.valueOf(name)

                    if (data != null) {
                        val id = data.getStringExtra("bkjfieukjsdf")
                        if(id != null) {
                            // Rebuilds params for the returned id and type, then updates them from
                            // the original launch intent, so later saves and onResume use the new
                            // document.
                            params = DocumentArgs(id, documentType, true)
                            params.updateFromIntent(intent)
                            loadDocument(documentType, id)
                        }
                    }

                    Snackbar.make(binding.root, R.string.message_saved, 4000).apply {
                        setAnchorView(fabSheetGroup)
                        styleSnackbar()
                    }
                }
            }
            // After a payment, the returned id is loaded with the current documentType. The caller
            // is always told a transaction changed and the saved snackbar is shown, whether or not
            // an id came back.
            48928 -> {
                if (data != null) {
                    val id = data.getStringExtra("bkjfieukjsdf")
                    if (id != null) {
                        loadDocument(documentType, id)
                    }
                }
                setResult(Activity.RESULT_OK, Intent().putExtra("isTransactionCreatedOrUpdated", true))
                Snackbar.make(binding.root, R.string.message_saved, 4000).apply {
                    setAnchorView(fabSheetGroup)
                    styleSnackbar()
                }
            }
            // Passes the payment screen's update on to this activity's caller only when it reports
            // INTENT_PAYMENT_UPDATED. Otherwise the result stays unchanged.
            8391 -> {
                val isPaymentUpdated = data != null && data.getBooleanExtra("INTENT_PAYMENT_UPDATED", false)
                if(isPaymentUpdated) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("isTransactionCreatedOrUpdated", true))
                }
            }
        }

    }

    /**
     * A null status is treated the same as a disconnected one and shows the offline bar.
     */
    fun handleNetworkStatus(status: NetworkStatus?) {
        if (status != null && status.connected) {
            onConnectionRestored(status.status)
        } else {
            showOfflineBar()
        }
    }

    /**
     * Each dialog id has its own negative action. The quote notes dialog converts without notes,
     * mark as sent records "not sent" and keeps the draft state, and the stock warning opens the
     * editor for the current document. Ids not listed are ignored.
     */
    override fun onNegativeAction(dialogId: String) {
        when (dialogId) {
            "documentConvertQuoteNotesDialog" -> {
                val quote = footerState.document as SalesQuoteEstimate
                actionsPresenter.updateQuoteEstimate(quote, false)
            }
            "documentMarkAsSentDialog" -> {
                trackMarkAsSent(false)
                actionsPresenter.notifyDraftChanged(false)
            }
            "documentStockWarningDialog" -> {
                navigateToDocument(footerState.document.id, footerState.documentType)
            }
        }
    }

    /**
     * The positive counterparts of onNegativeAction, plus the delete quote and disputed payment
     * dialogs. The quote casts throw ClassCastException if footerState.document is not a
     * SalesQuoteEstimate.
     */
    override fun onCancelled(dialogId: String) {
        when (dialogId) {
            "documentConvertQuoteNotesDialog" ->
                actionsPresenter.updateQuoteEstimate(footerState.document as SalesQuoteEstimate, true)
            "documentDeleteQuoteDialog" ->  {
                val quote = footerState.document as SalesQuoteEstimate
                footerState.apiService.submitDto(this, quote, saveCallback)
            }
            "documentStockWarningDialog" ->
                actionsPresenter.checkStockLevels(false)
            "documentMarkAsSentDialog" -> {
                trackMarkAsSent(true)
                actionsPresenter.notifyDraftChanged(true)
            }
            "recordPaymentDisputed" ->
                startPaymentCreation(footerState.document)
        }
    }

    /**
     * CorrectiveSalesInvoice is checked before SalesInvoice, so a document of both types is
     * counted as a corrective. Other document types log nothing.
     */
    fun trackMarkAsSent(wasAlreadySent: Boolean) {
        val document = footerState.document
        if (document is SalesQuoteEstimate) {
            if (footerState.document.type == DocumentType.SALES_ESTIMATE) {
                analytics.onEstimateSentAlert(wasAlreadySent)
            } else {
                analytics.onQuoteSentAlert(wasAlreadySent)
            }
        } else if (document is CorrectiveSalesInvoice) {
            analytics.onCorrectiveSentAlert(wasAlreadySent)
        } else if (document is SalesInvoice) {
            analytics.onInvoiceSentAlert(wasAlreadySent)
        } else if (document is SalesCreditNote) {
            analytics.onSalesCreditNoteSentAlert(wasAlreadySent)
        }
    }

    /**
     * Order matters here: injection must come before any use of accountingApi, countryCode or
     * financialSettings. params must exist before documentType, documentType before the view and
     * footer, and the footer before the presenter.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountingApplication.component().inject(this)
        analytics = accountingApplication.component().analytics()

        binding = DocumentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fabSheetGroup = binding.fabSheetGroup

        // Each subscription check combines a business feature with the account edition and the
        // country code, and the four results decide which line item fields can be edited.
        val canEditQuantities = SubscriptionAvailability.lineItemsSubscriptionCheck(DocumentApiService.BusinessFeature.ITEM_QUANTITIES, accountingApi.accountingEdition, countryCode)
        val canEditDiscount = SubscriptionAvailability.lineItemsSubscriptionCheck(DocumentApiService.BusinessFeature.DISCOUNTS, accountingApi.accountingEdition, countryCode)
        val canEditItem = SubscriptionAvailability.lineItemsSubscriptionCheck(DocumentApiService.BusinessFeature.PRODUCTS_SERVICES, accountingApi.accountingEdition, countryCode)
        val canEditDeliveryCharge = SubscriptionAvailability.lineItemsSubscriptionCheck(DocumentApiService.BusinessFeature.CARRIAGE, accountingApi.accountingEdition, countryCode)

        lineItemFeatures = InvoiceLineItemFeatures(canEditQuantities, canEditDiscount, canEditItem, canEditDeliveryCharge)

        modalWait = ModalWaitDialog(this)

        // State saved by onSaveInstanceState wins over the launch intent, so a recreated screen
        // reopens the document it last showed.
        params = if (savedInstanceState != null) DocumentArgs(savedInstanceState) else DocumentArgs(intent)
        documentType = DocumentType.valueOf(params.typeName)
        documentView = DocumentDetailView(binding,
                documentType, this,
                this, accountingApi, crashReporter, countryCode, analytics, this)

        val canEditDeliveryAddress = SubscriptionAvailability.lineItemsSubscriptionCheck(DocumentApiService.BusinessFeature.DELIVERY_ADDRESSES, accountingApi.accountingEdition, countryCode)
        footerState = DocumentFooterState(accountingApi, countryCode, documentType,
                params.documentId, lineItemFeatures,
                params.paymentsExpanded, true,
                canEditDeliveryAddress, params.contextualMessageState,
                financialSettings.taxRegistered, financialSettings.destinationVat, this, resources)
        actionsPresenter = DocumentActionsPresenter(footerState)

        DocumentTypeHelper.performDocumentAction(analytics, documentType)

        binding.attachmentsView.scope = this

        val factory = ViewModelFactory(realmConfig, 0)
        viewModel = ViewModelProvider(this, factory).get(ViewDocumentViewModel::class.java)
        viewModel.attachments.observe(this, attachmentsObserver)
        viewModel.showAttachments.observe(this, showAttachmentsObserver)

        // The success flag is read from the launch intent, not from the saved state.
        val intentSavedMessage = DocumentArgs(intent)
        if(intentSavedMessage.showSuccessMessage) {
            Snackbar.make(binding.root, R.string.message_saved, 4000).apply {
                setAnchorView(fabSheetGroup)
                styleSnackbar()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        documentView.activity.menuInflater.inflate(R.menu.menu_view_sales_invoice, menu)
        return true
    }

    /**
     * Clears the presenter's reference to the view once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        actionsPresenter.view = null
    }

    /**
     * Download on a sent document or a draft goes straight to notifyDraftChanged(false). Any other
     * document first asks whether to mark it as sent. Both items report true even when no
     * presenter is attached yet, and any other item returns false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            R.id.action_download -> {
                val presenter = documentView.presenter
                if (presenter != null) {
                    if (presenter.state.document.sent) {
                        presenter.notifyDraftChanged(false)
                    } else if (presenter.state.document.draft()) {
                        presenter.notifyDraftChanged(false)
                    } else {
                        presenter.view?.confirmMarkAsSent(presenter.state.document)
                    }
                }
                true
            }
            R.id.action_edit -> {
                val presenter = documentView.presenter
                if (presenter != null) {
                    // Correctable documents in Spain let the user choose between editing and a corrective invoice
                    if (isSpain(presenter.state.countryCode) && presenter.state.documentType.isCorrectable()) {
                        presenter.view?.showEditOptions()
                    } else {
                        presenter.onEditClicked()
                    }
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Each item's enabled state and visibility are set separately from view flags. The edit item
     * is enabled when online and invoiceEditable and shown when canVoid, and download follows the
     * same pattern with quoteEditable and canDelete. Safe calls skip items the menu lacks.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_edit)
        item?.isEnabled = documentView.isOnline && documentView.invoiceEditable
        item?.isVisible = documentView.canVoid
        val download = menu.findItem(R.id.action_download)
        download?.isEnabled = documentView.isOnline && documentView.quoteEditable
        download?.isVisible = documentView.canDelete
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Mark all the permissions as seen
        for (perm in permissions) {
            // Records every permission in the request as asked, whether or not it was granted.
            AppSettings.setPermissionRequested(this, perm, true)
        }

        // For request 20001, the write storage permission is checked again and the result is
        // passed to the attachments view.
        if (requestCode == 20001) {
            val hasReadWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            binding.attachmentsView.onStoragePermissionResult(hasReadWritePermission)
        }
    }

    /**
     * Runs after onCreate and before onResume, so the onResume reload uses the restored id and
     * type.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        params = DocumentArgs(savedInstanceState)
        documentType = DocumentType.valueOf(params.typeName)
    }

    /**
     * Reloads the document on every resume, including returns from child screens, unless a delete
     * result has already arrived.
     */
    override fun onResume() {
        super.onResume()
        if (deleted) {
            return
        }
        loadDocument(documentType, params.documentId)
    }

    /**
     * A fresh DocumentArgs is built from the launch intent and then saved. The current type and
     * id, paymentsExpanded and the banner state are overwritten from the model.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Replace the saved args with current data from the model
        val intent = intent
        // A local params that shadows the field. It copies only the type, id, payments flag and
        // banner state from the live screen.
        val params = DocumentArgs(intent)
        params.typeName = documentType.name
        params.documentId = this.params.documentId

        // paymentsExpanded is saved from footerState.isNew.
        params.paymentsExpanded = footerState.isNew
        params.contextualMessageState = footerState.contextualMessageState

        // The args are written to the bundle before super saves the view hierarchy state.
        params.toBundle(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Updates the field and params first, so a save or resume during loading sees the new
     * document. Each call builds a fresh presenter and attaches documentView to it, then applies
     * the current connectivity state to the offline bar and action bar.
     */
    fun loadDocument(documentType: DocumentType, documentId: String) {
        this.documentType = documentType
        params.typeName = documentType.name
        params.documentId = documentId
        footerState.loadDocument(documentType, params.documentId, footerState.isNew)
        // Re-attach the footer presenter
        actionsPresenter = DocumentActionsPresenter(footerState)
        documentView.presenter = actionsPresenter
        actionsPresenter.attachView(documentView)

        handleNetworkStatus(accountingApplication.connectivityMonitor.value)

        // Check the selected document ID & display the list of attachments
        viewModel.documentId.value = documentId
    }

    /**
     * Other payment kinds are ignored. The analytics event is logged only when the transaction
     * type converts to a TalreLiaTypeId.
     */
    override fun showPaymentReceipt(artifactPath: ArtifactPath, payment: Payment) {
        // Only contact payments and allocations can be opened from here
        if (payment is TalreLia || payment is ContactAllocation ) {

            // convertTo yields null for transaction types with no TalreLiaTypeId form, and in that
            // case no analytics event is sent.
            val transactionTypeId = payment.transactionType
                .convertTo(TalreLiaTypeId::class.java)
            if (transactionTypeId != null) {
                dispatchPaymentType(analytics, transactionTypeId as TalreLiaTypeId)
            }

            Log.d("Screenfactory", "showViewPaymentScreen: $payment")
            // Results come back under 8391, where a payment update is passed on to this activity's
            // caller.
            ViewTalreLiaActivity.startActivityForResult(this, payment.id,
                    artifactPath.toString(), 8391)
        }
    }

    /**
     * Hides the offline bar and lets the presenter rebuild the action bar for online use.
     */
    override fun onConnectionRestored(type: ConnectionType) {
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
        actionsPresenter.refreshActionBar()
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        // After the base class shows the offline bar, the corrections and FAB menu are refreshed
        // from the presenter's current state.
        actionsPresenter.view?.showAvailableCorrections(actionsPresenter.state.canEditDocument(), actionsPresenter.buildFabMenuItems())
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return binding.toolbarStatusLayout
    }

    /**
     * The value received is compared with view ids from the bottom sheet, not with a list index.
     * Edit goes to the presenter, and a new corrective invoice starts for the current document and
     * type.
     */
    override fun onDocumentSelected(position: Int) {
        when(position) {
            R.id.bottomSheetEdit -> {
                actionsPresenter.onEditClicked()
            }
            R.id.bottomSheetNewCorrectiveInvoice -> {
                actionsPresenter.view?.createCorrectiveInvoice(actionsPresenter.state.document.id,
                        actionsPresenter.state.documentType)
            }
        }
    }

    /**
     * Same QuickEntry routing as openInvoice, for a corrective invoice linked to this document.
     */
    override fun openCorrectiveInvoice(invoice: CorrectiveInvoice) {
        if (invoice is QuickEntry) {
            ViewQuickEntryActivity.startActivityForResult(this, invoice.id, invoice.type,
                    925)
        } else {
            startActivityForResult(createIntent(this, invoice.id,
                    invoice.type, false) , 48925)
        }
    }

    /**
     * Opens the corrections list without waiting for a result. On return, the onResume reload
     * brings in any changes.
     */
    override fun openRelatedDocument(invoiceId : String , isSales : Boolean) {
        val intent = Intent(this, ViewCorrectionsActivity::class.java)
        intent.putExtra("invoice_id", invoiceId)
        intent.putExtra("is_sales", isSales)
        startActivity(intent)
    }
}

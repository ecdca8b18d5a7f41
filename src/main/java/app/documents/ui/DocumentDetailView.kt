/*
 * Shows one accounting document (sales or purchase invoice, credit note, corrective invoice, quote
 * or estimate) on a detail screen and passes the user's actions on to a listener. A
 * DocumentActionsPresenter drives it by calling the overridden view methods, such as
 * showDocumentDetails, showLineItems, showLines and showAddresses; each of these fills one part of
 * the binding from the values it is given. Taps on the floating action sheet arrive in
 * onOptionSelected, which reads the presenter's state and calls back into the presenter's view.
 * Server updates go through DocumentApiService with one of two result callbacks. Each callback
 * dismisses the shared wait dialog, then either stores the returned document in the presenter
 * state and refreshes it, or shows an error dialog. The presenter field is assigned after
 * construction, and until it is set, callbacks and option taps leave any presenter state
 * untouched.
 */
package app.documents.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.creditnote.entities.CreditNote
import com.zenvonor.accounting.documents.creditnote.entities.PurchaseCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.SalesCreditNote
import com.zenvonor.accounting.documents.creditnote.entities.statusHeaderStringResId
import com.zenvonor.accounting.documents.creditnote.entities.statusTitleId
import com.zenvonor.accounting.documents.entities.Disputable
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.DrcDocument
import com.zenvonor.accounting.documents.entities.FullLineItem
import com.zenvonor.accounting.documents.entities.IVoidable
import com.zenvonor.accounting.documents.entities.PurchaseDocument
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.documents.entities.hasCisLine
import com.zenvonor.accounting.documents.entities.isCis
import com.zenvonor.accounting.documents.entities.isCorrective
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ICisDocument
import com.zenvonor.accounting.documents.invoices.entities.PurchaseInvoice
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.view.BreakdownLineItemView
import com.zenvonor.accounting.documents.screens.view.TotalLineItemView
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.productservice.entities.StockMovement
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.transactions.payment.entities.Payment
import java.text.DecimalFormat
import java.util.Locale
import app.analytics.AnalyticsTracker
import accounting.sync.ApiError
import app.document.artifactPath
import app.ui.contextualmessage.ContextualMessageData
import app.databinding.DocumentDetailBinding
import display.CurrencyFormatter
import app.activity.ActivityErrorHandler
import app.activity.finishIfFatal
import app.errors.CurrencyError
import app.document.createListState
import app.util2.getFragmentManager
import app.util2.isViewVisible
import app.util2.openMap
import app.util2.setBackNavigation
import app.util2.setVisible
import app.util2.showAlertDialog
import app.util2.showDeletedErrorDialog
import app.util2.showErrorDialogWithDefaults
import app.util2.showMulticurrencyNotSupportedDialogDefault as showMultiCurrencyErrorDialog
import app.ui.clicks.FabGroupMenuOption
import app.util.getDisputedResId
import app.util.getDraftStatusResId
import app.util.getGrammaticalGender
import app.util.getSentResId
import app.util.getUnsentResId
import app.util.getVoidStatusResId
import app.ui.lineitems.SalesInvoiceLineItemView
import app.ui.lineitems.TaxLineItemView
import app.paymentsections.PaymentSectionData
import app.paymentsections.PaymentSectionListener
import app.paymentsections.PaymentSectionsView
import app.paymentsections.FinancialItemView
import actiondialog.ModalWaitDialog
import app.accounting.reversecharge.ReverseChargeRules
import ui.text.ResText
import ui.text.StringText
import app.analytics.CrashReporter
import app.analytics.DateFormatter.daysBetween
import app.document.formatDisplayDate
import app.document.formatPercent
import app.document.isDueSoon
import app.document.isDueToday
import app.document.isNotApplicable
import app.document.isOverdue
import app.document.isOverdueOn
import app.document.isPartiallyPaid
import app.document.needsRefund
import app.analytics.DateFormatter.parseDate
import app.util.roundTo
import app.document.statusColorRes
import app.document.statusId
import app.analytics.DateFormatter.taxLabelFor as taxLabelRes
import app.document.toIsoDate
import app.analytics.DateFormatter.toLocalDate

/**
 * documentType is mutable because showDocumentDetails replaces it with the type of the document
 * being shown; later gender lookups and DRC titles read that replaced value. The scope is handed
 * to every DocumentApiService call made from this view.
 */
class DocumentDetailView(
        val binding: DocumentDetailBinding,
        var documentType: DocumentType,
        val listener: DocumentActionListener,
        val activity: androidx.appcompat.app.AppCompatActivity,
        val documentService: DocumentApiService,
        val errorReporter: CrashReporter,
        val countryCode: Country.Code,
        val analytics: AnalyticsTracker?,
        override var scope: kotlinx.coroutines.CoroutineScope
) : DocumentFooterView, FabSheetGroup.OnOptionSelectedListener {

    /**
     * Assigned from outside after construction. Every read is null-guarded, so updates that arrive
     * before assignment only dismiss dialogs or are dropped.
     */
    var presenter: DocumentActionsPresenter? = null
    /**
     * One shared wait dialog: saveQuoteEstimate and showStockItems show it before calling the
     * service, and both result callbacks dismiss it first on success and on error.
     */
    val progress = ModalWaitDialog(activity)
    val context: Context = binding.root.context
    val resources: Resources = context.resources

    val fabSheetGroup: FabSheetGroup

    /**
     * Set to true by showRelatedDocuments and to false by showAvailableCorrections. quoteCallback
     * passes it to getOfflineErrorMessage so the error wording can depend on connectivity.
     */
    var online: Boolean = true
    val isOnline: Boolean get() = online
    /**
     * These flags are written by showDocumentDetails and showRelatedDocuments, which then call
     * invalidateOptionsMenu so the rebuilt menu sees the new values.
     */
    var invoiceEditable: Boolean = true
    var quoteEditable: Boolean = true
    var canVoid: Boolean = true
    var canDelete: Boolean = true

    /**
     * Passed to FinancialItemView in init. It forwards payment-section events to the presenter and
     * its view, and does nothing while the presenter is null.
     */
    val paymentsCallback = object : PaymentSectionListener {
        override fun setLoading(loading: Boolean) {
            presenter?.state?.loading = loading
        }

        override fun showDocument(document: Document) {
            if (presenter != null) {
                // Related documents are opened from the payment section only when the document
                // tapped is not a quote or estimate.
                if (!document.type.isQuoteOrEstimate()) {
                    presenter!!.view?.openInvoice(document)
                }
            }
        }

        override fun showPayment(payment: Payment) {
            if (presenter != null) {
                // The receipt path comes from the document currently held in the presenter state,
                // not from the payment. A receipt is not shown when the screen's own type is a
                // quote or estimate.
                val path = presenter!!.state.document.artifactPath
                if (!presenter!!.state.documentType.isQuoteOrEstimate()) {
                    presenter!!.view?.showPaymentReceipt(path, payment)
                }
            }
        }
    }

    val paymentsSection: PaymentSectionsView

    /**
     * Both result listeners are created once in init and reused for every request:
     * documentCallback for stock updates and quoteCallback for quote status changes.
     */
    val documentCallback: DocumentApiService.DtoResultListener
    val quoteCallback: DocumentApiService.DtoResultListener

    init {
        // The toolbar must become the support action bar before its navigation is configured. The
        // back arrow calls navigateBack, which only asks the listener for a refresh.
        activity.setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setBackNavigation()
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { navigateBack() }

        // The payments section is drawn into binding.payments and reports back through
        // paymentsCallback.
        paymentsSection = FinancialItemView(binding.payments, paymentsCallback, activity, countryCode)


        // Both rows use the same DocumentActionListener type with this view; the integer passed is
        // all that tells them apart.
        binding.correctiveDetail.correctedOrCorrectiveInvoice.setOnClickListener(app.documents.ui.DocumentActionListener(this, 1))
        binding.quoteInvoiceNumber.setOnClickListener(app.documents.ui.DocumentActionListener(this, 2))

        val copyIcon = R.drawable.ic_copy_document
        // This option is the template for the other copy options: copy() changes only the texts
        // and the key and keeps the icons. The keys are the strings that onOptionSelected matches.
        val copySalesInvoice = FabGroupMenuOption(textResId = R.string.fab_copy_sales_invoice, fabGroupTextResId = R.string.fab_copy_sales_invoice, drawableResId = R.drawable.fab_menu_icon_copy, fabGroupDrawableResId = copyIcon, key = "copy_sales_invoice")
        val copyPurchaseInvoice = copySalesInvoice.copy(textResId = R.string.fab_copy_purchase_invoice, fabGroupTextResId = R.string.fab_copy_purchase_invoice, key = "copy_purchase_invoice")
        val copyQuote = copySalesInvoice.copy(textResId = R.string.fab_copy_quote, fabGroupTextResId = R.string.fab_copy_quote, key = "copy_quote")
        val copyEstimate = copySalesInvoice.copy(textResId = R.string.fab_copy_estimate, fabGroupTextResId = R.string.fab_copy_estimate, key = "copy_estimate")
        val copyCreditNote = copySalesInvoice.copy(textResId = R.string.fab_copy_credit_note, fabGroupTextResId = R.string.fab_copy_credit_note, key = "copy_credit_note")
        val copyDraft = copySalesInvoice.copy(textResId = R.string.fab_copy_draft, fabGroupTextResId = R.string.fab_copy_draft, key = "copy_draft")
        val emailInvoice = FabGroupMenuOption(textResId = R.string.fab_email, fabGroupTextResId = R.string.fab_email, drawableResId = R.drawable.fab_menu_icon_email, fabGroupDrawableResId = R.drawable.ic_send_email, key = "email")
        val addCredit = FabGroupMenuOption(textResId = R.string.fab_add_credit_note, fabGroupTextResId = R.string.fab_add_credit_note, drawableResId = R.drawable.fab_menu_icon_upward_arrow, fabGroupDrawableResId = R.drawable.ic_add_refund_or_credit_note, key = "add_credit_note")
        val recordPayment = FabGroupMenuOption(textResId = R.string.fab_record_payment, fabGroupTextResId = R.string.fab_record_payment, drawableResId = R.drawable.fab_menu_icon_plus_sign, fabGroupDrawableResId = R.drawable.ic_add, key = "record_payment")
        // Refund reuses the record-payment icons, and onOptionSelected handles both keys in the
        // same branch.
        val recordRefund = recordPayment.copy(textResId = R.string.fab_record_refund, fabGroupTextResId = R.string.fab_record_refund, key = "record_refund")
        val convertQuote = FabGroupMenuOption(textResId = R.string.fab_convert_quote_to_invoice, fabGroupTextResId = R.string.fab_convert_quote_to_invoice, drawableResId = R.drawable.fab_menu_icon_convert, fabGroupDrawableResId = R.drawable.ic_convert_to_invoice, key = "convert_to_invoice")
        // Both save-as options reuse the convert icons and share the convert branch in
        // onOptionSelected.
        val saveAsInvoice = convertQuote.copy(textResId = R.string.fab_save_as_invoice, fabGroupTextResId = R.string.fab_save_as_invoice, key = "save_as_invoice")
        val saveAsCreditNote = convertQuote.copy(textResId = R.string.fab_save_as_credit_note, fabGroupTextResId = R.string.fab_save_as_credit_note, key = "save_as_credit_note")
        // A gender value of 1 selects the feminine wording
        val markDeclined = (if (getGrammaticalGender(documentType) == 1) R.string.mark_declined_fem else R.string.mark_declined_masc).let { FabGroupMenuOption(textResId = it, fabGroupTextResId = it, drawableResId = R.drawable.fab_menu_icon_mark_declined, fabGroupDrawableResId = R.drawable.ic_mark_as_declined, key = "mark_as_declined") }
        val markAsPending = (if (getGrammaticalGender(documentType) == 1) R.string.mark_pending_fem else R.string.mark_pending_masc).let { FabGroupMenuOption(textResId = it, fabGroupTextResId = it, drawableResId = R.drawable.fab_menu_icon_mark_pending, fabGroupDrawableResId = R.drawable.ic_mark_pending, key = "mark_as_pending") }
        val voidInvoice = FabGroupMenuOption(textResId = R.string.fab_void_invoice, fabGroupTextResId = R.string.fab_void_invoice, drawableResId = R.drawable.fab_menu_icon_void, fabGroupDrawableResId = R.drawable.ic_void_invoice, key = "void_invoice")
        val voidCreditNote = voidInvoice.copy(textResId = R.string.fab_void_credit_note, fabGroupTextResId = R.string.fab_void_credit_note, key = "void_credit_note")
        // Every option is registered once here. Which ones appear is decided later by
        // applyVisibilityUpdates, which receives (key, visible) pairs, so these keys must match
        // the keys the presenter builds.
        val FAB_OPTIONS = listOf(
                markAsPending,
                markDeclined,
                copySalesInvoice,
                copyPurchaseInvoice,
                copyQuote,
                copyEstimate,
                copyCreditNote, copyDraft,
                emailInvoice,
                addCredit,
                recordPayment,
                recordRefund,
                convertQuote,
                saveAsInvoice,
                saveAsCreditNote,
                voidInvoice,
                voidCreditNote)
        fabSheetGroup = binding.fabSheetGroup
        // With this view as listener, every selection comes back through onOptionSelected with the
        // option's key.
        fabSheetGroup.configure(FAB_OPTIONS, listener = this)
        fabSheetGroup.setContentDescription(resources.getString(R.string.fab_content_document))
        // Used by showStockItems for updateDocumentStock. A result that is not a Document only
        // dismisses the wait dialog.
        documentCallback =
                object : DocumentApiService.DtoResultListener {
                    override fun onSuccess(model: Dto) {
                        progress.dismiss()
                        val doc = model as? Document
                        if (doc != null) {
                            if (presenter != null) {
                                // The state is updated before refreshDocument so that the refresh
                                // reads the document the server returned.
                                presenter!!.state.setDocument(doc)
                                presenter!!.refreshDocument()
                            }
                            // Only sales invoices and sales credit notes are tracked, which
                            // matches the "started" events that showStockItems logs.
                            if (analytics != null) {
                                when (doc.type) {
                                    DocumentType.SALES_INVOICE -> {
                                        analytics.onConvertDraftInvoiceSuccess()
                                    }
                                    DocumentType.SALES_CREDIT_NOTE -> {
                                        analytics.onConvertDraftScreditSuccess()
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(dto: Dto?, error: ApiError) {
                        progress.dismiss()
                        // The failed Dto may be null or not a Document. In that case no analytics
                        // are sent, but the error is still handled below.
                        val document = dto as? Document
                        if (document != null) {
                            if (analytics != null) {
                                when (document.type) {
                                    DocumentType.SALES_INVOICE -> {
                                        analytics.onInvoiceFailedToSave()
                                    }
                                    DocumentType.SALES_CREDIT_NOTE -> {
                                        analytics.onCreditNoteFailedToSave()
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                        // A fatal error, or one the ActivityErrorHandler finishes on, ends the
                        // activity and returns without showing a dialog.
                        if (error.finishIfFatal(activity)) return
                        if (ActivityErrorHandler.finishOnError(error, activity)) return
                        var errorMessage = error.message
                        // An empty server message is replaced by the generic something-went-wrong
                        // text, so the dialog never has an empty body.
                        if (error.message.length == 0) {
                            errorMessage = resources.getString(R.string.message_something_went_wrong)
                        }
                        showErrorDialogWithDefaults(context, errorMessage)
                    }

                }
        // Used by saveQuoteEstimate. Success expects the service to return a SalesQuoteEstimate;
        // any other Dto type would throw a ClassCastException at the cast.
        quoteCallback = object : DocumentApiService.DtoResultListener {
            override fun onSuccess(model: Dto) {
                progress.dismiss()
                val estimate = model as SalesQuoteEstimate
                Log.d("p", "Succesfully changed quote status to " + estimate.status)
                if (presenter != null) {
                    presenter!!.state.setDocument(estimate)
                    presenter!!.refreshDocument()
                }
            }

            override fun onError(dto: Dto?, error: ApiError) {
                progress.dismiss()
                // Unlike documentCallback, every quote error goes to the crash reporter, before
                // the fatal-error checks can return.
                errorReporter.report(error.throwable ?: Exception(error.message))

                // The safe cast gives null when dto is null or not a SalesQuoteEstimate.
                val estimate = dto as? SalesQuoteEstimate
                if (error.finishIfFatal(activity)) return
                if (ActivityErrorHandler.finishOnError(error, activity)) return
                val isDeleted = isQuoteNotFoundError(error)
                // The deleted dialog needs the estimate's display name, so a not-found error
                // without a usable estimate falls through to the generic error dialog.
                if (isDeleted && estimate != null) {
                    Log.e("p", "Error: quoteEstimate has been deleted on server")
                    showDeletedErrorDialog(context, estimate.displayAs,
                            estimate.type === DocumentType.SALES_ESTIMATE, "documentDeleteQuoteDialog")
                } else {
                    // getOfflineErrorMessage returns a (title, message) pair built from the
                    // default title, the server message and the online flag.
                    val create = CreateDocumentActivity.getOfflineErrorMessage(context,
                            resources.getString(R.string.message_error), error.message, online)
                    val errorTitle = create.first
                    var errorMessage = create.second

                    // A stock failure is recognised only by this substring of the server message.
                    // It triggers an analytics event, and the error dialog is still shown.
                    if (error.message.contains("One or more of your stock items")) {
                        analytics?.onStockError()
                    }

                    if (errorMessage.length == 0) {
                        errorMessage = resources.getString(R.string.message_something_went_wrong)
                    }
                    showErrorDialogWithDefaults(context, errorMessage, title = errorTitle)
                }
            }
        }
    }

    // --- DocumentActions implementation --- //
    override fun openSalesQuoteEstimate(quoteEstimate: SalesQuoteEstimate) {
        // Methods like this one just forward to the hosting listener; the presenter calls them
        // through its view.
        listener.openSalesQuoteEstimate(quoteEstimate)
    }

    override fun navigateToDocument(id: String, type: DocumentType) {
        listener.navigateToDocument(id, type)
    }

    override fun showLineItemDetails(document: Document, item: FullLineItem) {
        listener.showLineItemDetails(document, item)
    }

    /**
     * The main rendering pass. It sets, in order, the title, the status text and colour, the
     * total, the subtitle, the status info, the footer banner, the FAB options, the dates, the
     * contextual banners, the contact, the payments, the corrective section, and the terms and
     * notes. It ends by applying the presenter's action states.
     */
    override fun showDocumentDetails(document: Document, documentCurrency: String, relatedPayments: List<PaymentSectionData>, relatedDocuments: List<Document>, correctiveInvoices: List<CorrectiveInvoice>, invoiceEditable: Boolean, footerMessageId: Int?, transactionalAmounts: Boolean, bannerState: ContextualBanner.BannerState?) {
        documentType = document.type

        val isSales = document.type.isSales()

        // Sales drafts show only the type name. Other sales documents are titled "<displayAs> -
        // <type title>". Types with no branch get an empty title.
        val title = if (isSales) {
            when (document.type) {
                DocumentType.SALES_INVOICE -> if (document.draft()) {
                    resources.getString(R.string.title_sales_invoice)
                } else {
                    document.displayAs + " - " + resources.getString(R.string.title_sales_invoice)
                }
                DocumentType.SALES_CREDIT_NOTE -> if (document.draft()) {
                    resources.getString(R.string.title_sales_credit_note_abbr)
                } else {
                    document.displayAs + " - " +
                            resources.getString(R.string.title_sales_credit_note_abbr)
                }
                DocumentType.SALES_CORRECTIVE_INVOICE -> document.displayAs + " - " + resources.getString(R.string.title_corrective_sales_invoice_abbr)
                DocumentType.QUOTE ->
                    document.displayAs + " - " + resources.getString(R.string.title_sales_quote)
                DocumentType.SALES_ESTIMATE -> document.displayAs + " - " + resources.getString(R.string.title_sales_estimate)
                DocumentType.PURCHASE_INVOICE -> resources.getString(R.string.title_purchase_invoice)
                DocumentType.PURCHASE_CREDIT_NOTE -> resources.getString(R.string.title_purchase_credit_note)
                DocumentType.PURCHASE_CORRECTIVE_INVOICE -> resources.getString(R.string.title_corrective_purchase_invoice)
                else -> ""
            }
        } else {
            // Non-sales documents take their title from the type's long name only, without the
            // document number.
            document.type.longName(resources)
        }

        binding.toolbarLayout.toolbar.setTitle(title)

        val res = resources
        val today = org.threeten.bp.LocalDate.now()
        // If the end date cannot be parsed, it falls back to today, so both day counts become 0.
        val endLocalDate = parseDate(document.endDate, 0) ?: today
        // days runs from today to the end date and oDays is its negation. An end date three days
        // ahead gives days 3 and oDays -3; three days past gives days -3 and oDays 3. The plural
        // messages use whichever count is positive for their case.
        val days = daysBetween(today, endLocalDate)
        val oDays = -days

        // Each branch yields a pair: the status header text first and the secondary info line
        // second.
        val status = when {
            document is SalesCreditNote -> buildCreditNoteStatus(document as CreditNote, res)
            document is PurchaseCreditNote -> buildCreditNoteStatus(document as CreditNote, res)
            document is SalesQuoteEstimate -> {
                // With no linked invoice, today's date stands in as the invoiced date.
                val invoicedDate = document.invoice?.date ?: toIsoDate(today)
                val invoicedOn = invoicedDate.formatDisplayDate(res)
                val statusHeader = document.statusTitleId()
                val statusInfo = when (document.status) {
                    QuoteDocumentStatus.PENDING -> {
                        // The expiry-today test compares ISO date strings, so endDate has to be in
                        // the same format that toIsoDate produces.
                        val isExpiryDate = document.status == QuoteDocumentStatus.PENDING && toIsoDate(today) == document.endDate
                        when {
                            isExpiryDate -> res.getString(if (getGrammaticalGender(documentType) == 1) R.string.quote_expires_today_fem else R.string.quote_expires_today_masc)
                            else -> res.getQuantityString(if (getGrammaticalGender(documentType) == 1) R.plurals.quote_expires_in_days_msg_fem else R.plurals.quote_expires_in_days_msg_masc, days, days)
                        }
                    }

                    // Expired quotes use oDays, so the message counts the days since expiry.
                    QuoteDocumentStatus.EXPIRED -> res.getQuantityString(if (getGrammaticalGender(documentType) == 1) R.plurals.quote_expired_days_msg_fem else R.plurals.quote_expired_days_msg_masc, oDays, oDays)

                    QuoteDocumentStatus.CONVERTED -> {
                        val invoice = document.invoice
                        val isToday = document.status == QuoteDocumentStatus.CONVERTED && invoice != null && toIsoDate(today) == invoice.date
                        // "Yesterday" means the invoice date parses to exactly one day before
                        // today. An unparseable date gives false and falls to the dated message.
                        val isYesterday = document.status == QuoteDocumentStatus.CONVERTED && invoice != null && parseDate(invoice.date, 0)?.let { daysBetween(it, today) == 1 } ?: false
                        when {
                            isToday -> res.getString(if (getGrammaticalGender(documentType) == 1) R.string.quote_invoiced_today_fem else R.string.quote_invoiced_today_masc)
                            isYesterday -> res.getString(if (getGrammaticalGender(documentType) == 1) R.string.quote_invoiced_yesterday_fem else R.string.quote_invoiced_yesterday_masc)
                            else -> res.getString(if (getGrammaticalGender(documentType) == 1) R.string.quote_invoiced_on_fem else R.string.quote_invoiced_on_masc, invoicedOn)
                        }
                    }
                    else -> ""
                }
                Pair(res.getString(statusHeader), statusInfo)
            }
            // Sales and purchase invoices, corrective ones included, share buildInvoiceStatus. The
            // else branch below covers other types and tests overdue with isOverdueOn against
            // today instead of isOverdue.
            document is SalesInvoice || document is CorrectiveSalesInvoice -> buildInvoiceStatus(document, today, days, oDays, res)
            document is PurchaseInvoice || document is CorrectivePurchaseInvoice -> buildInvoiceStatus(document, today, days, oDays, res)
            else -> {
                val statusHeader = statusId(document, today)
                val di = when {
                    isOverdueOn(document, today) -> {
                        when {
                            // The plural form is chosen by oDays. The outstanding amount and oDays
                            // fill the message in that order.
                            isPartiallyPaid(document) -> String.format(res.getQuantityString(R.plurals.invoice_overdue_days_partial_paid_msg, oDays, CurrencyFormatter.formatCurrency(document.amountOutstanding, document.currencyCode, countryCode), oDays))
                            else -> res.getQuantityString(R.plurals.invoice_overdue_days_unpaid_msg, oDays, oDays)
                        }
                    }
                    // Overdue is tested first, so a document that is both overdue and due soon
                    // gets the overdue wording.
                    isDueSoon(document) -> {
                        when {
                            document.isDueToday(today) -> res.getString(R.string.invoice_due_today)
                            else -> res.getQuantityString(R.plurals.invoice_due_in_days_msg, days, days)
                        }
                    }
                    isPartiallyPaid(document) -> {
                        val outstanding = CurrencyFormatter.formatCurrency(document.amountOutstanding, document.currencyCode, countryCode)
                        when {
                            document.isDueToday(today) -> res.getString(R.string.invoice_partial_paid_due_today).format(outstanding)
                            else -> res.getQuantityString(R.plurals.invoice_partial_paid_due_in_days_msg, days, outstanding, days)
                        }
                    }
                    else -> ""
                }
                Pair(res.getString(statusHeader), di)
            }
        }

        // A disputed document replaces only the header with the disputed text; the secondary info
        // line is kept.
        val msg = if (document is Disputable && document.disputed) {
            Pair(res.getString(getDisputedResId(document.type)), status.second)
        } else {
            status
        }

        Log.d("p", "statusMsg=" + msg.first + " statusInfoMsg=" + msg.second)

        val statusMsg = msg.first
        val statusInfoMsg = msg.second

        // Quotes and estimates are coloured by their quote status. This relies on every QUOTE or
        // SALES_ESTIMATE document being a SalesQuoteEstimate, and the inner when covers every
        // QuoteDocumentStatus.
        val statusColorId = when (document.type) {
            DocumentType.QUOTE, DocumentType.SALES_ESTIMATE ->
                when ((document as SalesQuoteEstimate).status) {
                    QuoteDocumentStatus.PENDING -> R.color.pending_blue_text
                    QuoteDocumentStatus.CONVERTED -> R.color.paid_green_text
                    QuoteDocumentStatus.DECLINED, QuoteDocumentStatus.EXPIRED, QuoteDocumentStatus.DRAFT -> R.color.expired_grey
                }
            else -> statusColorRes(document)
        }

        // The same colour is applied to the status text and the total amount.
        val statusColor = androidx.core.content.ContextCompat.getColor(activity, statusColorId)
        binding.statusText.setTextColor(statusColor)
        binding.statusText.setText(statusMsg)
        binding.totalAmount.setTextColor(statusColor)

        // CIS documents show the total after the CIS deduction; a null amount shows as 0.0. Other
        // documents show the full total.
        val amount = if (document is ICisDocument && (document as Document).isCis) {
            val amt = if (transactionalAmounts) {
                document.totalAfterCisDeduction
            } else {
                document.baseCurrencyAfterCisDeduction
            }
            amt?.toDouble() ?: 0.0
        } else {
            if (transactionalAmounts) {
                document.tnt.totalAmount
            } else {
                document.baseCurrencyTnt.totalAmount
            }
        }
        // Transactional amounts use the document's own currency; base-currency amounts use the
        // documentCurrency passed in.
        binding.totalAmount.setAmount(amount, if (transactionalAmounts) document.currencyCode else documentCurrency, countryCode)

        // status second bar
        binding.toolbarLayout.toolbar.setTitleTextAppearance(context, R.style.ToolbarTextWithSubtitle)
        binding.toolbarLayout.toolbar.setSubtitleTextAppearance(context, R.style.ToolbarTextWithSubtitle_Subtitle)
        // Sales invoices, credit notes and corrective invoices check draft, void, sent and unsent
        // in that order. Purchase invoices and credit notes show only the draft state. Quotes and
        // estimates show sent or unsent.
        binding.toolbarLayout.toolbar.setSubtitle(when (document.type) {
            DocumentType.SALES_INVOICE,
            DocumentType.SALES_CREDIT_NOTE,
            DocumentType.SALES_CORRECTIVE_INVOICE -> when {
                document.draft() -> resources.getString(getDraftStatusResId(document.type))
                document.void_() -> resources.getString(getVoidStatusResId(document.type))
                document.sent -> resources.getString(getSentResId(document.type))
                else -> resources.getString(getUnsentResId(document.type))
            }
            DocumentType.PURCHASE_INVOICE, DocumentType.PURCHASE_CREDIT_NOTE -> when {
                document.draft() -> resources.getString(getDraftStatusResId(document.type))
                else -> ""
            }
            DocumentType.QUOTE -> when {
                document.sent -> resources.getString(getSentResId(document.type))
                else -> resources.getString(getUnsentResId(document.type))
            }
            DocumentType.SALES_ESTIMATE -> when {
                document.sent -> resources.getString(getSentResId(document.type))
                else -> resources.getString(getUnsentResId(document.type))
            }
            else -> ""
        })


        // status info
        binding.statusInfo.visibility = if (document is SalesDocument && isNotApplicable(document)) {
            // Sales documents whose status is not applicable never show the info line.
            GONE
        } else {
            if (statusInfoMsg.isNotEmpty()) {
                VISIBLE
            } else {
                // When the info text is empty, the total amount gets the default vertical spacing
                // as bottom padding in place of the hidden line.
                val dp = resources.getDimension(R.dimen.vertical_spacing_default).toInt()
                binding.totalAmount.setPadding(0, binding.totalAmount.paddingTop, 0, dp)
                GONE
            }
        }
        binding.statusInfo.setText(statusInfoMsg)
        // noStatusInfo is the inverse of statusInfo's visibility, so it must run after that
        // visibility is set.
        binding.noStatusInfo.setVisible(binding.statusInfo.isViewVisible().not())

        binding.toolbarLayout.setOfflineBarColor(activity.window.statusBarColor)

        this.invoiceEditable = invoiceEditable
        // A void document can be neither voided nor deleted again. invalidateOptionsMenu below
        // makes the menu pick up these flags.
        canVoid = !document.void_()
        canDelete = !document.void_()

        activity.invalidateOptionsMenu()

        // A null footer message hides the banner text.
        if (footerMessageId != null) {
            binding.bannerText.text = resources.getString(footerMessageId)
            binding.bannerText.setVisibility(VISIBLE)
        } else {
            binding.bannerText.setVisibility(GONE)
        }
        // Only the FAB options are updated here; the footer message and online flag are kept.
        presenter?.buildFabMenuItems()?.let { fabSheetGroup.applyVisibilityUpdates(it) }
        val res2 = resources

        // Quotes and estimates label their dates as created and expiry, and credit notes label
        // theirs as credit date. All other documents use invoice date and due date.
        if (document.type.isQuoteOrEstimate()) {
            binding.invoiceDates.invoiceDate.label.text = res2.getString(R.string.quote_created_date_title)
            binding.invoiceDates.invoiceDueDate.label.text = res2.getString(R.string.quote_expiry_date_title)
        } else if (document.type.isCreditNote()) {
            binding.invoiceDates.invoiceDate.label.text = res2.getString(R.string.credit_date)

            // Depending on this feature check, a credit note's second date shows the original
            // invoice date, or the second date row and its divider are hidden.
            if (documentService.featureChecker.isAllowed(DocumentApiService.BusinessFeature.CREDIT_NOTE_TAX_BY_INVOICE_DATE, documentService.accountingEdition, countryCode)) {
                binding.invoiceDates.invoiceDueDate.label.text = res2.getString(R.string.original_invoice_date)
            } else {
                binding.invoiceDates.invoiceDateDivider.setVisible(false)
                binding.invoiceDates.invoiceDueDate.root.setVisible(false)
            }
        } else {
            binding.invoiceDates.invoiceDate.label.text = res2.getString(R.string.invoice_date)
            binding.invoiceDates.invoiceDueDate.label.text = res2.getString(R.string.due_date)
        }

        binding.invoiceDates.invoiceDate.value.text = document.date.formatDisplayDate(res2)

        // Credit notes put their original invoice date in the second date field; all other
        // documents use endDate.
        val endDate = when (document) {
            is SalesCreditNote -> document.originalInvoiceDate
            is PurchaseCreditNote -> document.originalInvoiceDate
            else -> document.endDate
        }

        binding.invoiceDates.invoiceDueDate.value.text = endDate.formatDisplayDate(res2, Locale.getDefault(), document.type.isQuoteOrEstimate().not())

        // Status events from the contextual banner, such as dismissal, go to the hosting listener.
        binding.contextualMessage.contextualBannerStatusListener = listener

        // A missing contact counts as not domestic reverse charge.
        val isContactDrc = document.contact?.isDomesticReverseCharge() ?: false
        val isDocumentDrc = when (document) {
            is DrcDocument -> document.domesticReverseCharge
            else -> false
        }

        // For a CIS document, the contact's DRC flag counts only when the document date is on or
        // after the reverse-charge cutoff. For non-CIS documents it always counts.
        val eligibleForDomesticReverseCharge =
                if (document.isCis)
                    ReverseChargeRules.isOnOrAfterCutoff(toLocalDate(document.date))
                else
                    true

        // A DRC contact only counts when the document date is eligible
        val showDomesticReverseCharge = isDocumentDrc ||
                (isContactDrc && eligibleForDomesticReverseCharge)

        // IVoidable documents that are void get a banner whose body is their void reason. All
        // other documents get no such banner.
        val contextualBannerData = when (document) {
            is IVoidable ->
                if (document.void_())
                    ContextualMessageData(ResText(R.string.void_reason), StringText(document.voidReason))
                else null
            else -> null
        }

        // The banner area is shown unless the user dismissed it and at least one condition holds:
        // void, importer supplier, DRC, CIS, a CIS line on a non-CIS document, or recoverable tax.
        val reverseChargeBannerVisible =
                bannerState != ContextualBanner.BannerState.DISMISSED &&
                        (document.void_() ||
                                (document is PurchaseDocument && document.importer) ||
                                showDomesticReverseCharge ||
                                document.isCis ||
                                (!document.isCis && document.hasCisLine()) ||
                                document.hasRecoverableTax(countryCode))

        binding.contextualMessage.setVisible(reverseChargeBannerVisible)

        // Only the first matching case supplies the second banner: importer, then DRC, then CIS,
        // then CIS line, then recoverable tax.
        val reverseChargeBannerData =
                if (document is PurchaseDocument && document.importer) {
                    ContextualMessageData(ResText(R.string.contextual_supplier_is_importer), StringText(""))
                } else if (showDomesticReverseCharge) {
                    val isCis = document.isCis
                    val type = documentType
                    // The document DRC flag and the CIS flag pick the title set. For example, a
                    // CIS document whose contact alone is DRC has isDocumentDrc false and isCis
                    // true, which reaches the final else and gives ARTEFACT_CIS_DRC_OFF.
                    val titleString =
                            if (isDocumentDrc && !isCis) {
                                DrcArtefactTitles.ARTEFACT_DRC_ON
                            } else if (isDocumentDrc && isCis) {
                                DrcArtefactTitles.ARTEFACT_CIS_DRC_ON
                            } else if (!isDocumentDrc && !isCis) {
                                DrcArtefactTitles.ARTEFACT_DRC_OFF
                            } else if (isDocumentDrc || !isCis) {
                                throw IllegalStateException("This will never happen")
                            } else {
                                // IS CIS and not DRC.
                                DrcArtefactTitles.ARTEFACT_CIS_DRC_OFF
                            }

                    // Only invoices, credit notes, quotes and estimates may reach this branch; any
                    // other type throws IllegalArgumentException.
                    val string = when (type) {
                        DocumentType.SALES_INVOICE, DocumentType.PURCHASE_INVOICE -> titleString.invoiceRes
                        DocumentType.SALES_CREDIT_NOTE, DocumentType.PURCHASE_CREDIT_NOTE -> titleString.creditNoteRes
                        DocumentType.QUOTE -> titleString.quoteRes
                        DocumentType.SALES_ESTIMATE -> titleString.estimateRes
                        else -> throw IllegalArgumentException("This document type does not support DRC!")
                    }
                    // CIS quotes and estimates say that the deduction applies on conversion. Other
                    // CIS documents get the DRC-and-CIS read-more text.
                    val subtitleString = if (isCis) {
                        if (type.isQuoteOrEstimate()) R.string.cis_deduction_applied_when_converted else R.string.drc_cis_read_more
                    } else {
                        R.string.drc_read_more
                    }
                    // A link is attached only to the two read-more subtitles; the conversion
                    // message has none.
                    val linkTextRes = when (subtitleString) {
                        R.string.drc_cis_read_more -> R.string.drc_read_more_content_link
                        R.string.drc_read_more -> R.string.drc_read_more_content_link
                        else -> null
                    }
                    ContextualMessageData(string, subtitleString, link = linkTextRes)
                }
                // If the document is a CIS document
                else if (document.isCis) {
                    // Show the contextual info banner
                    val titleRes =
                            if (document.type.isCreditNote())
                                R.string.cis_view_message_credit_note_title
                            else
                                R.string.cis_view_message_invoice_title

                    ContextualMessageData(
                            ResText(titleRes),
                            ResText(R.string.cis_view_message_content),
                            false,
                            link = ResText(R.string.cis_view_message_content_link)
                    )
                } else if (!document.isCis && document.hasCisLine()) {
                    ContextualMessageData(
                            ResText(R.string.cis_customer_registered),
                            ResText(R.string.cis_view_message_content),
                            false
                    )
                } else if (document.hasRecoverableTax(countryCode)) {
                    ContextualMessageData(
                            ResText(R.string.contextual_part_recoverable_taxes),
                            ResText(R.string.contextual_some_items_may_be_subject_to_part_recoverable_taxes),
                            false)
                } else {
                    null
                }

        // Both banners are combined with nulls dropped, the void reason first, so the list holds
        // zero, one or two entries.
        binding.contextualMessage.bannerData = listOfNotNull(contextualBannerData, reverseChargeBannerData).createListState()

        val contact = document.contact
        // The contact row and its click are set only when a contact exists; otherwise the row
        // keeps whatever it showed before.
        if (contact != null) {
            binding.contact.setTexts(contact.companyOrName())
            binding.contact.setOnClickListener { listener.openContact(document) }
        }

        // The payments section is rebuilt from the related payments and documents, keyed by the
        // document's artifact path.
        paymentsSection.showSections(document.artifactPath, relatedPayments, relatedDocuments)


        when (document) {
            is CorrectiveInvoice -> {
                val originalNumber = document.originalInvoiceNumber
                val hasOriginal = document.originalInvoice != null
                // The corrective link is clickable only when the original invoice is present, and
                // it is made visible either way.
                setCorrectiveLinkEnabled(hasOriginal)
                binding.correctiveDetail.correctedOrCorrectiveInvoice.setTexts(resources.getString(R.string.original_invoice) + " " + originalNumber)


                when (document.type) {
                    DocumentType.SALES_CORRECTIVE_INVOICE -> {
                        // Only sales corrective invoices show a reason; a null reason leaves just
                        // the label.
                        binding.correctiveDetail.reason.setText(resources.getString(R.string.reason) + " " + (document.reason?.displayAs ?: ""))
                        binding.correctiveDetail.reason.visibility = VISIBLE
                    }
                    else -> {
                        binding.correctiveDetail.reason.visibility = GONE
                    }
                }

                val details = document.details
                // Null or blank details hide the details row.
                if (details.isNullOrBlank()) {
                    binding.correctiveDetail.details.visibility = GONE
                } else {
                    binding.correctiveDetail.details.setText(resources.getString(R.string.details) + " " + details)
                    binding.correctiveDetail.details.visibility = VISIBLE
                }

                val date = document.originalInvoiceDate.formatDisplayDate(resources)
                binding.correctiveDetail.originalInvoiceDate.setText(resources.getString(R.string.original_invoice_date) + " " + date)
                binding.correctiveDetail.originalInvoiceDate.visibility = VISIBLE

                if (document.originalInvoice == null) {
                    setCorrectiveLinkEnabled(false)
                }
            }
            else -> {
                // An invoice with correctives names the single corrective's number, or with
                // several uses a count. For example, 3 correctives give the multiple-corrective
                // title formatted with 3.
                if (correctiveInvoices.isEmpty().not()) {
                    val correctiveCount = correctiveInvoices.size
                    val number = when (correctiveCount) {
                        1 -> correctiveInvoices[0].documentNumber
                        else -> resources.getString(R.string.corrected_invoice_multiple_correctives)
                    }
                    setCorrectiveLinkEnabled(true)
                    val texts = when {
                        correctiveCount > 1 -> resources.getString(R.string.corrective_invoice_details_title_several, correctiveCount)
                        else -> resources.getString(R.string.corrective_invoice_details_title, number)
                    }
                    binding.correctiveDetail.correctedOrCorrectiveInvoice.setTexts(texts)
                }
            }
        }
        // The list of corrective links appears only when at least one corrective invoice exists.
        binding.invoiceLinks.setVisibility(if (correctiveInvoices.isEmpty().not()) VISIBLE else GONE)
        binding.invoiceLinks.setInvoices(correctiveInvoices)
        // The corrective section shows when there are correctives, or when this document is itself
        // a corrective invoice with its original present.
        val showCorrectiveDetail = if (correctiveInvoices.isEmpty()) {
            when (document) {
                is CorrectiveInvoice -> document.originalInvoice != null
                else -> false
            }
        } else true
        binding.correctiveDetail.correctiveInvoiceDetailsSection.setVisible(showCorrectiveDetail)

        // Terms are shown only for sales documents that are not credit notes; null terms become
        // empty.
        val terms =
                when {
                    document.type.isCreditNote() -> ""
                    document.type.isPurchase() -> ""
                    else -> document.termsAndConditions.orEmpty()
                }

        binding.termsField.setText(terms)
        binding.termsField.setVisible(terms.isNotEmpty())

        binding.notesField.setText(document.notes)
        binding.notesField.setVisible(!document.notes.isNullOrEmpty())

        // The combined notes and terms section hides when both are empty.
        binding.notesTermsSection.setVisible(terms.isNotEmpty() || !document.notes.isNullOrEmpty())

        // This runs after buildFabMenuItems above, so the FAB visibility ends up reflecting
        // buildActionStates.
        presenter?.let { showFilters(it.buildActionStates()) }
    }

    /**
     * The label shows "<invoice text> <number>" for the invoice a quote was converted to. The row
     * is the same one showDocumentCreation writes, so the last call wins.
     */
    override fun showMessage(invoiceNumber: String, visible: Boolean) {
        binding.quoteInvoiceNumber.setTexts(resources.getString(R.string.invoice) + " " + invoiceNumber)
        binding.quoteInvoiceNumber.setVisible(visible)
    }

    override fun showDocumentCreation(documentType: DocumentType, quoteNumber: String, visible: Boolean) {
        // Estimates get the estimate label and every other type gets the quote label.
        val isEstimate = documentType == DocumentType.SALES_ESTIMATE
        val quoteType = if (isEstimate) R.string.estimate else R.string.title_quote
        binding.quoteInvoiceNumber.setTexts(resources.getString(quoteType) + " " + quoteNumber)
        binding.quoteInvoiceNumber.setVisible(visible)
    }

    /**
     * Marks the view online, rebuilds the menu and applies the FAB visibility. An editable invoice
     * hides the banner, a non-editable one shows the footer message, and with no message the
     * banner is left as it was.
     */
    override fun showRelatedDocuments(invoiceEditable: Boolean, quoteEditable: Boolean, footerMessageId: Int?, fabOptions: List<Pair<String, Boolean>>) {
        this.invoiceEditable = invoiceEditable
        this.quoteEditable = quoteEditable
        online = true
        activity.invalidateOptionsMenu()
        fabSheetGroup.applyVisibilityUpdates(fabOptions)
        if (invoiceEditable) {
            binding.bannerText.setVisibility(GONE)
        } else if (footerMessageId != null) {
            binding.bannerText.setVisibility(VISIBLE)
            binding.bannerText.text = resources.getString(footerMessageId)
        }
    }

    override fun showEstimateConversion(estimate: SalesQuoteEstimate, currency: String, copyNotes: Boolean) {
        val contact = estimate.contact
        val errors = ArrayList<CurrencyError>()
        // A contact whose currency differs from the given currency blocks the conversion with the
        // multi-currency dialog; without a contact, conversion proceeds.
        if (contact != null && contact.currencyCode != currency) {
            errors.add(CurrencyError.ERROR_MULTI_CURRENCY)
        }
        if (errors.contains(CurrencyError.ERROR_MULTI_CURRENCY)) {
            context.showMultiCurrencyErrorDialog()
        } else {
            listener.onConvertQuote(estimate, copyNotes)
        }
    }

    /**
     * Marks the view offline and rebuilds the menu. The offline footer text is shown only when
     * offline is true, and FAB options are applied only when provided.
     */
    override fun showAvailableCorrections(offline: Boolean, fabOptions: List<Pair<String, Boolean>>?) {
        online = false
        activity.invalidateOptionsMenu()
        if (fabOptions != null) {
            fabSheetGroup.applyVisibilityUpdates(fabOptions)
        }
        if (offline) {
            binding.bannerText.setVisibility(VISIBLE)
            binding.bannerText.text = resources.getString(R.string.footer_offline)
        }
    }

    /**
     * Back navigation does not finish the activity here; it only asks the listener for a refresh.
     */
    override fun navigateBack() {
        listener.onRefreshRequested()
    }

    override fun showMultiCurrencyNotSupported() {
        context.showMultiCurrencyErrorDialog()
    }

    override fun showStockMovements(document: Document, stock: List<StockMovement>) {
        val message = activity.resources.getString(R.string.message_out_of_stock_edit_or_adjust_automatically);
        val title = activity.resources.getString(R.string.message_insufficient_stock_title);

        // The dialog is tagged documentStockWarningDialog and offers stock-adjust as the positive
        // button and edit as the negative.
        showAlertDialog(activity,"documentStockWarningDialog",title,message,R.string.stock_adjust,R.string.edit)
    }

    override fun saveQuoteEstimate(updatedQuoteEstimate: SalesQuoteEstimate) {
        // The wait dialog stays up until quoteCallback dismisses it on success or error.
        progress.show()
        documentService.updateDto(scope, updatedQuoteEstimate, false, quoteCallback)
    }

    override fun showEditOptions() {
        // The sheet receives its layout resource through the param_layout argument.
        val modal = BottomSheetInvoicesFragment()
        val layoutArgs = Bundle()
        layoutArgs.putInt("param_layout", R.layout.bottom_sheet_modal)
        modal.setArguments(layoutArgs)
        val sheetManager = getFragmentManager(context)
        if (sheetManager != null) {
            // A sheet that is already open under this tag is not shown again, so repeated taps do
            // not stack sheets. Without a fragment manager nothing is shown.
            val currentSheet = sheetManager.findFragmentByTag("editInvoiceOptionsDialog")
            if (currentSheet == null) {
                modal.show(sheetManager, "editInvoiceOptionsDialog")
            }
        }
    }

    override fun sharePdf(document: Document) {
        listener.sharePdf(document)
    }

    override fun confirmMarkAsSent(document: Document) {
        // Quotes, estimates and sales credit notes get their own text; every other type gets the
        // invoice text.
        val documentHasBeenSentMsg = when (document.type) {
            DocumentType.QUOTE -> resources.getString(R.string.message_mark_quote_as_sent)
            DocumentType.SALES_ESTIMATE -> resources.getString(R.string.message_mark_estimate_sent_option)
            DocumentType.SALES_CREDIT_NOTE -> resources.getString(R.string.message_mark_credit_note_as_sent)
            else -> resources.getString(R.string.message_mark_invoice_as_sent)
        }
        val markSentResId = if (getGrammaticalGender(document.type) == 1) R.string.mark_sent_fem else R.string.mark_sent_masc
        val leaveUnsentResId = if (getGrammaticalGender(document.type) == 1) R.string.leave_unsent_fem else R.string.leave_unsent_masc
        showAlertDialog(context, "documentMarkAsSentDialog", message = documentHasBeenSentMsg, positiveRes = markSentResId, negativeRes = leaveUnsentResId)
    }

    override fun openInvoice(document: Document) {
        listener.openInvoice(document)
    }

    override fun copyDocument(document: Document) {
        listener.copyDocument(document)
    }

    override fun convertEstimateToInvoice(estimate: SalesQuoteEstimate, defaultNoteForInvoice: InvoiceSettings?, currency: String) {
        val title = resources.getString(if (estimate.type === DocumentType.SALES_ESTIMATE) R.string.message_create_invoice_from_estimate else R.string.message_create_invoice_from_quote_title)
        // Default notes count only when the settings exist and their default note is non-empty.
        // Then the buttons offer copying the notes or replacing them with the default; otherwise
        // they are plain yes and no.
        val areDefaultNotesRequested = defaultNoteForInvoice?.defaultNoteOnInvoice != null && defaultNoteForInvoice.defaultNoteOnInvoice!!.isNotEmpty()
        val message = if (areDefaultNotesRequested)
            resources.getString(if (estimate.type === DocumentType.SALES_ESTIMATE) R.string.message_use_notes_from_estimate_on_invoice_or_default else R.string.message_copy_notes_from_quote_to_invoice_or_default)
        else
            resources.getString(if (estimate.type === DocumentType.SALES_ESTIMATE) R.string.message_use_notes_from_estimate_on_invoice else R.string.message_copy_notes_from_quote_to_invoice)
        val yesTextId = if (areDefaultNotesRequested) R.string.message_copy_notes_to_invoice_option else R.string.yes
        val noTextId = if (areDefaultNotesRequested) R.string.message_replace_notes_in_invoice_option else R.string.no
        val contact = estimate.contact
        val errors = ArrayList<CurrencyError>()
        if (contact != null && contact.currencyCode != currency) {
            errors.add(CurrencyError.ERROR_MULTI_CURRENCY)
        }
        // A contact in another currency ends the flow with the multi-currency dialog; otherwise
        // the notes dialog, tagged for its result, is shown.
        if (errors.contains(CurrencyError.ERROR_MULTI_CURRENCY)) {
            context.showMultiCurrencyErrorDialog()
        } else {
            val tag: String = "documentConvertQuoteNotesDialog"
            showAlertDialog(context, tag, title, message, yesTextId, noTextId)
        }
    }

    override fun createCorrectiveInvoice(invoiceId: String, documentType: DocumentType) {
        // Sales invoices open through onOpenInvoice and purchase invoices through
        // onOpenPurchaseInvoice; other types are ignored.
        when (documentType) {
            DocumentType.SALES_INVOICE -> {
                listener.onOpenInvoice(invoiceId)
            }
            DocumentType.PURCHASE_INVOICE -> listener.onOpenPurchaseInvoice(invoiceId)
            else -> {
            }
        }
    }

    override fun openOriginalInvoice(document: Document) {
        listener.openOriginalInvoice(document)
    }

    /**
     * Logs the start events that pair with the success events in documentCallback, then sends the
     * stock movements with the wait dialog shown.
     */
    override fun showStockItems(document: Document, stockMovements: List<StockMovement>) {
        if (analytics != null) {
            when (document.type) {
                DocumentType.SALES_INVOICE -> analytics.onConvertDraftInvoiceStarted()
                DocumentType.SALES_CREDIT_NOTE -> analytics.onConvertDraftScreditStarted()
                else -> {
                }
            }

        }
        progress.show()
        documentService.updateDocumentStock(scope, document, stockMovements, documentCallback)
    }

    /**
     * Adds one full-width, wrap-content row (-1 and -2 are the match-parent and wrap-content
     * sizes) to the end of the breakdown.
     */
    fun addBreakdownRow(title: Int, amount: Double, currencyIso: String) {
        val line = BreakdownLineItemView(context, null)
        line.setTitle(title)
        line.setAmount(amount, currencyIso, countryCode)
        binding.breakdownSection.breakdownContainer.addView(line, LinearLayout.LayoutParams(-1, -2))
    }

    override fun showFilters(filterOptions: List<Pair<String, Boolean>>) {
        fabSheetGroup.applyVisibilityUpdates(filterOptions)
    }

    /**
     * The payments content must be a DualLayoutBinding; a different binding type would throw
     * ClassCastException at this cast.
     */
    override fun setTopBannerVisible(visible: Boolean) {
        (binding.payments.content as app.databinding.DualLayoutBinding).secondLayout.setVisibility(if (visible) VISIBLE else GONE)
    }

    override fun recordRefund(document: Document) {
        listener.recordRefund(document)
    }

    /**
     * The header comes from the credit note's status; the info line is filled only when the note
     * is partially paid. Types other than the sales and purchase credit notes throw
     * NoWhenBranchMatchedException.
     */
    fun buildCreditNoteStatus(creditNote: CreditNote, res: Resources): Pair<String, String> {
        val status = when (creditNote) {
            is SalesCreditNote -> creditNote.statusHeaderStringResId()
            is PurchaseCreditNote -> creditNote.statusHeaderStringResId()
            else -> throw NoWhenBranchMatchedException()
        }

        val amountOwed = when {
            isPartiallyPaid(creditNote) -> {
                val outstanding = CurrencyFormatter.formatCurrency(creditNote.amountOutstanding, creditNote.currencyCode, countryCode)
                res.getString(R.string.partial_paid_outstanding).format(outstanding)
            }
            else -> ""
        }
        return Pair(res.getString(status), amountOwed)
    }

    override fun openCorrectiveInvoice(correctiveInvoice: CorrectiveInvoice) {
        listener.openCorrectiveInvoice(correctiveInvoice)
    }

    fun buildInvoiceStatus(
            document: Document,
            today: org.threeten.bp.LocalDate,
            days: Int,
            oDays: Int,
            res: Resources)
            : Pair<String, String> {
        // The header id comes from statusId evaluated against today.
        val sId = statusId(document, today)

        val di = when {
            // The first matching case wins: overdue, then due soon, then partially paid. A
            // partially paid overdue invoice therefore shows the overdue message with its
            // outstanding amount and day count.
            isOverdue(document) -> {
                when {
                    isPartiallyPaid(document) -> String.format(res.getQuantityString(R.plurals.invoice_overdue_days_partial_paid_msg, oDays, CurrencyFormatter.formatCurrency(document.amountOutstanding, document.currencyCode, countryCode), oDays))
                    else -> res.getQuantityString(R.plurals.invoice_overdue_days_unpaid_msg, oDays, oDays)
                }
            }
            isDueSoon(document) -> {
                when {
                    document.isDueToday(today) -> res.getString(R.string.invoice_due_today)
                    else -> res.getQuantityString(R.plurals.invoice_due_in_days_msg, days, days)
                }
            }
            isPartiallyPaid(document) -> {
                val outstanding = CurrencyFormatter.formatCurrency(document.amountOutstanding, document.currencyCode, countryCode)
                when {
                    // The partial-paid due-today string takes the formatted outstanding amount as
                    // its only argument.
                    document.isDueToday(today) -> res.getString(R.string.invoice_partial_paid_due_today).format(outstanding)
                    else -> res.getQuantityString(R.plurals.invoice_partial_paid_due_in_days_msg, days, outstanding, days)
                }
            }
            else -> ""
        }

        return Pair(res.getString(sId), di)
    }

    override fun voidDocument(document: Document) {
        listener.voidDocument(document)
    }

    override fun addCreditNote(document: Document) {
        listener.addCreditNote(document)
    }

    /**
     * The row is always made visible; disabling only stops it from reacting to clicks.
     */
    fun setCorrectiveLinkEnabled(enabled: Boolean) {
        binding.correctiveDetail.correctedOrCorrectiveInvoice.setEnabled(enabled)
        binding.correctiveDetail.correctedOrCorrectiveInvoice.visibility = VISIBLE
    }

    override fun recordPayment(document: Document) {
        listener.recordPayment(document)
    }

    override fun setDeliveryDate(visible: Boolean, deliveryDate: String) {
        // A visible delivery date is labelled and shown in display format; otherwise the whole
        // section is hidden.
        if (visible) {
            binding.deliveryDate.section.visibility = VISIBLE
            binding.deliveryDate.row.label.text = resources.getString(R.string.delivery_performance_date)
            binding.deliveryDate.row.value.text = deliveryDate.formatDisplayDate(resources)
        } else {
            binding.deliveryDate.section.visibility = GONE
        }
    }

    override fun showPaymentReceipt(path: ArtifactPath, payment: Payment) {
        listener.showPaymentReceipt(path, payment)
    }

    override fun showAddresses(visible: Boolean, showDelivery: Boolean, billingAddress: String?, deliveryAddress: String?) {
        val viewDocumentMainAddress = binding.viewDocumentMainAddress
        val viewDocumentDeliveryAddress = binding.viewDocumentDeliveryAddress

        // Two null addresses count as the same, so the delivery field then shows the same-as-main
        // text.
        val isSameAddress = billingAddress == deliveryAddress

        val deliveryAddressText = when {
            isSameAddress -> resources.getString(R.string.address_label_same_as_main_address)
            else -> deliveryAddress
        }

        // A null billing address leaves the main field's previous label and text untouched.
        if (billingAddress != null) {
            val text = resources.getString(R.string.address_label_main_address)
            viewDocumentMainAddress.label = text
            viewDocumentMainAddress.text = billingAddress
        }
        // The delivery text is null only when the delivery address is null and the billing address
        // is not; the delivery field is then left as it was.
        if (deliveryAddressText != null) {
            val text = resources.getString(R.string.address_label_delivery_address)
            viewDocumentDeliveryAddress.label = text
            viewDocumentDeliveryAddress.text = deliveryAddressText
        }
        viewDocumentMainAddress.setOnFieldClickListener { address ->
            openMap(activity, address)
        }
        viewDocumentDeliveryAddress.setOnFieldClickListener { address ->
            openMap(activity, if (isSameAddress) viewDocumentMainAddress.text else address)
        }
        viewDocumentMainAddress.setVisible(visible)
        // The delivery field needs both flags, so showDelivery alone cannot show it.
        viewDocumentDeliveryAddress.setVisible(visible && showDelivery)
    }

    /**
     * Rebuilds the totals breakdown in a fixed order: carriage, subtotal, tax, withholding,
     * postponed VAT, reverse charge, total, then the CIS rows. fullLineItem chooses transactional
     * amounts in the document currency over base amounts in currencyIso.
     */
    override fun showLineItems(
            document: Document,
            currencyIso: String,
            deliveryChargeVisible: Boolean,
            withholdingTaxVisible: Boolean,
            vatVisible: Boolean,
            costVatVisible: Boolean,
            reverseChargeVisible: Boolean,
            fullLineItem: Boolean) {
        // The container is cleared first, so repeated calls replace the rows instead of adding
        // duplicates.
        binding.breakdownSection.breakdownContainer.removeAllViews()

        // Freight line
        if (deliveryChargeVisible && document is SalesDocument) {
            // The carriage row shows the net shipping amount and appears only for sales documents.
            val delivery = BreakdownLineItemView(context, null)
            val amount = (if (fullLineItem) document.tntShipping else document.baseCurrencyTntShipping).netAmount
            val amountCurrency = if (fullLineItem) document.currencyCode else currencyIso
            val title = resources.getString(R.string.carriage)
            delivery.setTitle(R.string.carriage)
            delivery.setAmount(amount, amountCurrency, countryCode)
            binding.breakdownSection.breakdownContainer.addView(delivery, LinearLayout.LayoutParams(-1, -2))
        }

        // Net total/subtotal line
        val netTotalView = BreakdownLineItemView(context, null)
        if (fullLineItem) {
            netTotalView.setTitle(R.string.subtotal)
            netTotalView.setAmount(document.tnt.netAmount, document.currencyCode, countryCode)
        } else {
            netTotalView.setTitle(R.string.subtotal)
            netTotalView.setAmount(document.baseCurrencyTnt.netAmount, currencyIso, countryCode)
        }

        // The discount is summed over every line in the same currency mode as the subtotal. Each
        // line is expected to be a FullLineItem.
        val totalDiscount = (document.documentLines as List<FullLineItem>).map { tl -> if (fullLineItem) tl.tnt.discountAmount else tl.baseCurrencyTnt.discountAmount }.sum()

        val discountCurrency = if (fullLineItem) document.currencyCode else currencyIso

        // The discount subtitle appears only when the summed discount is positive.
        if (totalDiscount > 0.0) {
            val discountString = resources.getString(R.string.includes_discount_of) + " " + CurrencyFormatter.formatCurrency(totalDiscount, discountCurrency, countryCode)
            netTotalView.setSubtitle(discountString)
        }
        binding.breakdownSection.breakdownContainer.addView(netTotalView, LinearLayout.LayoutParams(-1, -2))

        // Tax total line

        if (vatVisible) {
            // The tax row is titled with the country's tax label and opens the tax breakdown when
            // tapped.
            val taxTotalView = TaxLineItemView(context, null, 0)

            val amount: Double
            val amountCurrency: String
            if (fullLineItem) {
                amount = document.tnt.taxAmount
                amountCurrency = document.currencyCode
            } else {
                amount = document.baseCurrencyTnt.taxAmount
                amountCurrency = currencyIso
            }

            taxTotalView.title.setText(taxLabelRes(countryCode))
            taxTotalView.amount.formatAmount(amount, amountCurrency, countryCode)
            taxTotalView.setOnClickListener { listener.showTaxBreakdown(document) }
            binding.breakdownSection.breakdownContainer.addView(taxTotalView, LinearLayout.LayoutParams(-1, -2))
        }

        // Withholding tax total line
        if (withholdingTaxVisible) {
            val taxTotalView = TaxLineItemView(context, null, 0)
            // For Spain the title is the IRPF text with the document's withholding rate in
            // parentheses; other countries use the generic withholding label.
            val title = if (countryCode === Country.Code.ES) {
                "${resources.getString(R.string.irpf)} (${document.withholdingTaxRate}%)"
            } else {
                resources.getString(R.string.withholding_tax)
            }
            taxTotalView.title.text = title
            // The withholding amount is negated so it shows as a deduction. It always uses the
            // document currency, even in base-currency mode.
            val amount = document.withholdingTaxAmount * -1
            val amountCurrency = document.currencyCode
            taxTotalView.amount.formatAmount(amount, amountCurrency, countryCode)
            binding.breakdownSection.breakdownContainer.addView(taxTotalView, LinearLayout.LayoutParams(-1, -2))
        }

        // Cost vat (Postponed vat)
        if (costVatVisible) {
            // Postponed VAT is shown as a negative of the document tax. The amount is
            // transactional, so it is labelled with the document currency.
            addBreakdownRow(R.string.postponed_vat_amount, -document.tnt.taxAmount, document.currencyCode)
        }

        // Reverse charge vat
        if (reverseChargeVisible) {
            // The reverse-charge row also shows the transactional tax negated, in the document
            // currency.
            addBreakdownRow(R.string.vat_reverse_charge, -document.tnt.taxAmount, document.currencyCode)
        }

        val totalAmountView = TotalLineItemView(context, null)

        // The item count is the sum of line quantities, not the number of lines, so documentLines
        // must be non-null with FullLineItem entries.
        val itemCount = document.documentLines!!.map { dl -> dl as FullLineItem }.map { fli -> fli.quantity }.sum()
        val amount = if (fullLineItem) document.tnt.totalAmount else document.baseCurrencyTnt.totalAmount
        val amountCurrency = if (fullLineItem) document.currencyCode else currencyIso

        val titleRes = R.string.total
        totalAmountView.setTitle(titleRes)
        // Counts strictly between 1 and 2 use the plural form for 2 instead of being truncated to 1
        val rounded = if (1.0 < itemCount && itemCount < 2.0) 2 else itemCount.toInt()

        // Quantities show up to two decimals: 1.5 gives "1.5" and 3.0 gives "3". A count of 1.5
        // picks the plural form for 2 while still displaying "1.5".
        val countText = DecimalFormat("0.##").format(itemCount)
        val pluralString = " (" + totalAmountView.resources.getQuantityString(R.plurals.line_items_count, rounded, countText) + ")"
        totalAmountView.binding.firstText.text = pluralString
        totalAmountView.setAmount(amount, amountCurrency, countryCode)
        binding.breakdownSection.breakdownContainer.addView(totalAmountView, LinearLayout.LayoutParams(-1, -2))

        // The CIS rows follow the total, and a CIS document must implement ICisDocument for this
        // cast.
        if (document.isCis) {
            val cisDocument = document as ICisDocument
            val cisDeduction = BreakdownLineItemView(context, null).apply {
                setTitle(R.string.cis_deduction)
                val amount = cisDocument.cisApplicableAmount
                // The subtitle shows the CIS-applicable amount with the withholding rate; a null
                // amount counts as 0.0.
                setSubtitle(CurrencyFormatter.formatCurrencyWithRate(amount?.toDouble() ?: 0.0, document.withholdingTaxRate, currencyIso, countryCode))
                // The deduction row shows the withholding amount negated.
                setAmount(-document.withholdingTaxAmount, currencyIso, countryCode)
            }
            val amountAfterCis = BreakdownLineItemView(context, null).apply {
                setTitle(R.string.cis_amount_after)
                // A null after-deduction amount shows as 0.0.
                val amountAfterCis = cisDocument.baseCurrencyAfterCisDeduction
                setAmount(amountAfterCis?.toDouble() ?: 0.0, currencyIso, countryCode)
            }
            binding.breakdownSection.breakdownContainer.addView(cisDeduction, LinearLayout.LayoutParams(-1, -2))
            binding.breakdownSection.breakdownContainer.addView(amountAfterCis, LinearLayout.LayoutParams(-1, -2))
        }
    }

    override fun showDeleteConfirmation(document: Document, draft: Boolean) {
        listener.showDeleteConfirmation(document, draft)
    }

    override fun showLines(document: Document, documentCurrency: String?, invoiceLineItemFeatures: InvoiceLineItemFeatures) {
        // Cleared first; one SalesInvoiceLineItemView is then added per document line, and each
        // row opens that line's details when tapped.
        binding.breakdownSection.lineItemsContainer.removeAllViews()
        for (line in document.documentLines as List<FullLineItem>) {
            val lineItemView = SalesInvoiceLineItemView(context)
            val description = line.details
            val unitPrice = line.unitPrice
            val quantity = line.quantity
            val discountAmount = line.tnt.discountAmount

            val currencyCode = document.currencyCode
            val code = countryCode

            lineItemView.binding.title.setText(description)

            val shownQuantity = when {
                // With quantities supported, the text reads "<quantity label> <qty> x <unit
                // price>"; for example a quantity of 2.5 is shown as "2.5".
                invoiceLineItemFeatures.supportsQuantities -> lineItemView.quantityLabel + " " + DecimalFormat("0.##").format(quantity) + " x " + CurrencyFormatter.formatCurrency(unitPrice, currencyCode, code)
                else -> ""
            }
            val shouldQuantityShow = shownQuantity.isNotEmpty()
            lineItemView.binding.viewLineItemQuantity.setVisible(shouldQuantityShow)
            if (shouldQuantityShow) {
                lineItemView.binding.viewLineItemQuantity.text = shownQuantity
            }

            val shownDiscount = when {
                // Discount text needs discount support and a non-zero discount amount.
                invoiceLineItemFeatures.supportsDiscounts -> when {
                    discountAmount != 0.0 -> {
                        val discountPercentage = when {
                            // The percentage is the discount over the rounded gross times 100,
                            // rounded to two places. For example, unit price 10 and quantity 3
                            // give a gross of 30, so a discount of 4.5 shows as 15.0 percent. A
                            // gross of zero or less gives 0.
                            roundTo(unitPrice * quantity, 2) > 0.0 -> roundTo(discountAmount / roundTo(unitPrice * quantity, 2) * 100.0, 2)
                            else -> 0.0
                        }
                        lineItemView.discountLabel + " " + CurrencyFormatter.formatCurrency(discountAmount, currencyCode, code) + " | " + formatPercent(discountPercentage)
                    }
                    else -> ""
                }
                else -> ""
            }
            val shouldDiscountShow = shownDiscount.isNotEmpty()
            lineItemView.binding.discount.setVisible(shouldDiscountShow)
            if (shouldDiscountShow) {
                lineItemView.binding.discount.text = shownDiscount
            }
            // The net amount is the rounded gross minus the discount, for example 30 - 4.5 = 25.5.
            val amount = roundTo(unitPrice * quantity, 2) - discountAmount
            // One of three amount slots is used depending on which subtitle rows show: amount0 for
            // neither, amount1 for quantity only, and amount2 whenever a discount shows.
            when {
                shouldQuantityShow.not() && shouldDiscountShow.not() -> {
                    lineItemView.binding.amount0.setVisible(true)
                    lineItemView.binding.amount0.setAmount(amount, currencyCode, code)
                }
                shouldQuantityShow && shouldDiscountShow.not() -> {
                    lineItemView.binding.amount1.setVisible(true)
                    lineItemView.binding.amount1.setAmount(amount, currencyCode, code)
                }
                else -> {
                    lineItemView.binding.amount2.setVisible(true)
                    lineItemView.binding.amount2.setAmount(amount, currencyCode, code)
                }
            }

            lineItemView.setOnClickListener { listener.showLineItemDetails(document, line) }
            binding.breakdownSection.lineItemsContainer.addView(lineItemView, LinearLayout.LayoutParams(-1, -2))
        }
    }

    override fun onOptionSelected(key: String) {
        // Nothing happens while no presenter is attached; unknown keys fall to the empty else.
        val presenter = presenter ?: return
        when (key) {
            "email" -> {
                val document = presenter.state.document
                presenter.view?.sharePdf(document)
            }
            "copy_sales_invoice", "copy_purchase_invoice", "copy_quote", "copy_estimate", "copy_credit_note", "copy_draft" -> presenter.view?.copyDocument(presenter.state.document)
            "void_invoice", "void_credit_note" -> presenter.view?.voidDocument(presenter.state.document)
            "record_payment", "record_refund" -> {
                val state = presenter.state
                // Payment and refund are both blocked for multi-currency documents.
                if (state.multiCurrency) {
                    presenter.view?.showMultiCurrencyNotSupported()
                } else {
                    val document = state.document
                    // The && binds tighter than ||, so a refund is recorded for a corrective
                    // document with a negative outstanding amount, or for any document needsRefund
                    // accepts. For example, a corrective invoice owing -20 records a refund.
                    if (document.isCorrective() && document.amountOutstanding < 0.0 || needsRefund(document)) {
                        presenter.view?.recordRefund(document)
                    } else {
                        presenter.view?.recordPayment(document)
                    }
                }
            }
            "mark_as_pending" -> {
                // The quote status is changed on a copy, which is then sent to the server; the
                // state is updated only when quoteCallback succeeds. The cast requires the current
                // document to be a SalesQuoteEstimate.
                val pending = (presenter.state.document as SalesQuoteEstimate).copy(status = QuoteDocumentStatus.PENDING)
                presenter.view?.saveQuoteEstimate(pending)
            }
            "mark_as_declined" -> {
                val declined = (presenter.state.document as SalesQuoteEstimate).copy(status = QuoteDocumentStatus.DECLINED)
                presenter.view?.saveQuoteEstimate(declined)
            }
            "add_credit_note" -> if (presenter.state.multiCurrency) {
                presenter.view?.showMultiCurrencyNotSupported()
            } else {
                presenter.view?.addCreditNote(presenter.state.document)
            }
            "convert_to_invoice", "save_as_credit_note", "save_as_invoice" -> presenter.checkStockLevels(true)
            else -> {
            }
        }
    }

    override fun showReference(showSection: Boolean, referenceNumber: String?) {
        // When shown, the reference row displays the given number, which may be null. When hidden,
        // the old text stays in the hidden view.
        if (showSection) {
            binding.reference.root.visibility = VISIBLE
            binding.reference.value.text = referenceNumber
        } else {
            binding.reference.root.visibility = GONE
        }
    }

    override fun openRelatedDocument(invoiceId: String, isQuote: Boolean) {
        listener.openRelatedDocument(invoiceId, isQuote)
    }

    override fun showNotes(showSection: Boolean, notes: String?) {
        // Notes follow the same rule as the reference row: shown with the given text, or hidden
        // and left unchanged.
        if (showSection) {
            binding.notes.root.visibility = VISIBLE
            binding.notes.value.text = notes
        } else {
            binding.notes.root.visibility = GONE
        }
    }

    /**
     * Implemented by the host screen, which receives every navigation and action request from this
     * view. It extends the banner's status listener so it can be assigned as
     * contextualBannerStatusListener.
     */
    interface DocumentActionListener:
            ContextualBanner.StatusListener{
        fun openSalesQuoteEstimate(quoteEstimate: SalesQuoteEstimate)

        fun navigateToDocument(documentId: String, documentType: DocumentType)

        fun sharePdf(document: Document)

        fun showLineItemDetails(document: Document, item: FullLineItem)

        fun onOpenInvoice(invoiceId: String)

        fun onConvertQuote(estimate: SalesQuoteEstimate, copyNotes: Boolean)

        fun onOpenPurchaseInvoice(invoiceId: String)

        fun openInvoice(document: Document)

        fun copyDocument(document: Document)

        fun openContact(document: Document)

        fun openOriginalInvoice(document: Document)

        fun onRefreshRequested()

        fun showTaxBreakdown(document: Document)

        fun recordRefund(document: Document)

        fun openCorrectiveInvoice(correctiveInvoice: CorrectiveInvoice)

        fun voidDocument(document: Document)

        fun addCreditNote(document: Document)

        fun recordPayment(document: Document)

        fun showPaymentReceipt(path: ArtifactPath, payment: Payment)

        fun showDeleteConfirmation(document: Document, draft: Boolean)

        fun openRelatedDocument(invoiceId: String, isQuote: Boolean)
    }

    companion object{
        /**
         * NOT_FOUND always counts as a missing quote. FATAL_HTTP_ERROR counts only when its
         * message contains one of the two server texts, and every other error gives false.
         */
        fun isQuoteNotFoundError(error: ApiError): Boolean {
            return if (error == ApiError.NOT_FOUND) {
                true
            } else if (error == ApiError.FATAL_HTTP_ERROR) {
                error.message.contains("The quote or estimate to be associated cannot be found.") || error.message.contains("Couldn't find Artefact.")
            } else false
        }
    }
}


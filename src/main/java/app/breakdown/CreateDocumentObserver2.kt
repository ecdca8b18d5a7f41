/*
 * Turns LiveData updates from the create-document screen's view model into changes on a
 * CreateDocumentActivity. One generic observer class is created for each observed value, and the
 * integer kind fixed at construction picks the handler that gets each value, after an unchecked
 * cast to the type that handler expects. Handlers read and write the activity's binding, view
 * model, analytics, listeners and date-picker fields. Some of them show dialogs, and some set a
 * result and finish the activity. A file-private extension at the end bolds part of the discount
 * switch's label.
 */
package app.breakdown

import accounting.sync.ApiError
import accounting.sync.isPermissionError
import accounting.sync.isTokenError
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.document.createListState
import analyticsevents.trackDocumentCreated
import analyticsevents.trackDocumentUpdated
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.documents.screens.create.CreateDocumentViewModel.QuoteEstimateType
import app.util2.setVisible
import app.util2.showAlertDialog
import app.util2.showConfirmDialog
import app.util2.showDeletedErrorDialog
import app.util2.showErrorDialogWithDefaults
import app.util2.showNewTaxRatesDialog
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.screens.views.ContactItemView
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.CreateDocumentActivity
import com.zenvonor.accounting.documents.screens.create.LoadedLineItemDataView
import contacts.ContactState
import datepicker.DatePickerController
import datepicker.DatePickerData
import app.documents.ui.DocumentDetailView

/**
 * Every handler is reached through this one class, so the kind passed in must match the type the
 * observed LiveData emits. A non-null value of the wrong class throws ClassCastException on its
 * first delivery. Casts to List element types are unchecked, so a wrong element type fails only
 * later, when an element is used.
 */
class CreateDocumentObserver2<T>(private val activity: CreateDocumentActivity, private val kind: Int) : Observer<T> {
    /**
     * Kinds 0 to 28 each go to one handler. Any other value, negatives and 29 or more included,
     * falls to the stock-warning handler with a Boolean cast. Casts to nullable types let null
     * through, but the Boolean, Double and List casts throw on null.
     */
    override fun onChanged(o: T) {
        when (kind) {
            0 -> actBindView(activity, o as ContactState?)
            1 -> actInitTermsSelect(activity, o as List<QuoteEstimateType>)
            2 -> actUpdateLineItemsView(activity, o as List<LoadedLineItem>)
            3 -> actUpdateCarriageView(activity, o as CarriageDataView?)
            4 -> actBindButton(activity, o as DocumentData?)
            5 -> actInitDiscount(activity, o as Double)
            6 -> actInitItems(activity, o as List<Pair<String, String>>)
            7 -> actUpdateReferencedRegularInvoice(activity, o as Boolean)
            8 -> actUpdateButtonRequired(activity, o as Boolean)
            9 -> actInitDialogPopup(activity, o as Boolean)
            10 -> actInitSelectCustomer(activity, o as Boolean)
            11 -> actInitChangeContact(activity, o as Boolean)
            12 -> actDiscountSwitchUpdate(activity, o as Boolean)
            13 -> actUpdateView(activity, o as Document?)
            14 -> actFinishViewModel(activity, o as Boolean)
            15 -> actUpdateViewModel(activity, o as ApiError?)
            16 -> actUpdateCreateModel(activity, o as ApiError?)
            17 -> actBindCalendar(activity, o as DatePickerData?)
            18 -> actUpdateDueCalendar(activity, o as DatePickerData?)
            19 -> actUpdateCalendarInvoice(activity, o as DatePickerData?)
            20 -> actInitDialogChangeWarning(activity, o as Boolean)
            21 -> actSetupSupplierSelect(activity, o as List<Pair<String, String>>)
            22 -> actInitChangeConsignment(activity, o as Boolean)
            23 -> actUpdateBanners(activity, o as List<ContextualMessageData>?)
            24 -> actInitDocumentType(activity, o as Boolean)
            25 -> actUpdateAttachment(activity, o as List<Attachment>?)
            26 -> actZeroTotal(activity, o as ZeroWarningData?)
            27 -> actTaxRatesChanged(activity, o as String?)
            28 -> actDefaultPriceChanged(activity, o as String?)
            else -> actUpdateDialogQuantity(activity, o as Boolean)
        }
    }

    /**
     * Only true shows the confirm dialog, with "adjust" as the positive button and "edit" as the
     * negative one. False does nothing, so a dialog that is already open is not dismissed from
     * here.
     */
    private fun actUpdateDialogQuantity(activity: CreateDocumentActivity, outOfStock: Boolean) {
        if (outOfStock) {
            val updateMessage =
                activity.getString(R.string.message_out_of_stock_edit_or_adjust_automatically)
            val title = activity.getString(R.string.message_insufficient_stock_title)
            showConfirmDialog(
                activity = activity,
                trackingId = "documentStockWarningDialog",
                title = title,
                message = updateMessage,
                okButton = R.string.stock_adjust,
                cancelButton = R.string.edit
            )
        }
    }

    /**
     * A null or empty string shows nothing. Otherwise the message template gets two arguments: the
     * contact name, read from the view model's contactState when the dialog is built (null if that
     * has no value), and the given text unchanged.
     */
    private fun actDefaultPriceChanged(
        activity: CreateDocumentActivity,
        lineItemsNotUsingUpdatedPrices: String?
    ) {
        if (!lineItemsNotUsingUpdatedPrices.isNullOrEmpty()) {
            val title = activity.getString(R.string.message_update_invoice_prices_title)
            val message = activity.getString(
                R.string.message_update_invoice_to_use_default_price, activity.viewModel.contactState.value?.contactName, lineItemsNotUsingUpdatedPrices
            )
            showConfirmDialog(
                activity = activity,
                trackingId = "defaultPriceDialog",
                title = title,
                message = message,
                okButton = R.string.message_update_price_option,
                cancelButton = R.string.message_keep_current_price_option
            )
        }
    }

    /**
     * A null or empty value shows nothing. Any other value is forwarded unchanged as the dialog's
     * newStandardRate.
     */
    private fun actTaxRatesChanged(
        activity: CreateDocumentActivity,
        region: String?
    ) {
        if (!region.isNullOrEmpty()) {
            showNewTaxRatesDialog(
                activity = activity,
                trackingId = "documentTaxesChangedDialog",
                newStandardRate = region
            )
        }
    }


    /**
     * Null means no warning. Otherwise template is a string resource id, and zeroWithCurrency is
     * its single format argument. Save is the positive button and edit the negative one.
     */
    private fun actZeroTotal(
        activity: CreateDocumentActivity,
        zeroWarningData: ZeroWarningData?
    ) {
        if (zeroWarningData != null) {
            val message =
                activity.getString(zeroWarningData.template, zeroWarningData.zeroWithCurrency)
            showConfirmDialog(
                activity = activity,
                trackingId = "documentZeroTotalDialog",
                message = message,
                okButton = R.string.save,
                cancelButton = R.string.edit
            )
        }
    }

    /**
     * A null list leaves the current attachments as they are, while an empty list is passed on to
     * the view.
     */
    private fun actUpdateAttachment(
        activity: CreateDocumentActivity,
        data: List<Attachment>?
    ) {
        if (data != null) {
            activity.binding.attachmentsView.setAttachment(data)
        }
    }

    /**
     * This is one-time wiring that runs only when the flag is true; false leaves the title
     * observer, the date-row clicks, the attachment listener and the banner listener unset. The
     * title observer uses the activity as its lifecycle owner, so it stops with the activity.
     */
    private fun actInitDocumentType(activity: CreateDocumentActivity, savedInstance: Boolean) {
        if (savedInstance) {
            activity.viewModel.documentTitle.observe(
                activity,
                activity.documentAddressPreviewObserver
            )
            activity.binding.statusBar.dateRow.getRoot().setOnClickListener {
                activity.onDateClicked()
            }
            activity.binding.statusBar.dueDateRow.getRoot().setOnClickListener {
                activity.onDueDateClicked()
            }
            activity.binding.attachmentsView.setChangeListener(activity.attachmentListener)
            activity.binding.contextualBanner.contextualBannerStatusListener = activity
        }
    }

    /**
     * A null or empty list hides the banner. Otherwise the list is converted to the banner's list
     * state before the banner is made visible.
     */
    private fun actUpdateBanners(
        activity: CreateDocumentActivity,
        contextualMessageModelList: List<ContextualMessageData>?
    ) {
        if (contextualMessageModelList.isNullOrEmpty()) {
            activity.binding.contextualBanner.setVisible(false)
        } else {
            activity.binding.contextualBanner.run {
                bannerData = contextualMessageModelList.createListState()
                setVisible(true)
            }
        }
    }

    /**
     * This dialog, and the date and contact warnings further down, appear only when the flag is
     * true. Each has its own tracking id.
     */
    private fun actInitChangeConsignment(activity: CreateDocumentActivity, showDialog: Boolean) {
        if (showDialog) {
            val message =
                activity.getString(R.string.message_change_document_consignment_check_taxes)
            showAlertDialog(
                activity = activity,
                title = "",
                message = message,
                trackingId = "documentChangeConsignmentWarning"
            )
        }
    }

    /**
     * The terms list is captured in a new click listener that replaces the previous one, so taps
     * always open the supplier picker with the latest list.
     */
    private fun actSetupSupplierSelect(
        activity: CreateDocumentActivity,
        terms: List<Pair<String, String>>
    ) {
        activity.binding.customerSelect.setOnClickListener {
            activity.openSupplier(terms)
        }
    }

    private fun actInitDialogChangeWarning(activity: CreateDocumentActivity, showDialog: Boolean) {
        if (showDialog) {
            val message = activity.getString(R.string.message_change_document_date_check_taxes)
            showAlertDialog(
                activity = activity,
                title = "",
                message = message,
                trackingId = "documentChangeDateWarning"
            )
        }
    }

    /**
     * The picker starts on currentDate when it is set, and on selectedDate otherwise. Unlike the
     * due-date and document-date pickers, this one also passes maxDate.
     */
    private fun actUpdateCalendarInvoice(
        activity: CreateDocumentActivity,
        document: DatePickerData?
    ) {
        if (document != null) {
            val datePicker = DatePickerController(
                context = activity,
                selectedDate = document.currentDate ?: document.selectedDate,
                minDate = document.minDate,
                maxDate = document.maxDate,
                dateSelectedListener = activity.originalInvoiceDateDialogListener
            )
            // The picker is stored on the activity before show, so the activity keeps a reference
            // to the dialog it opened.
            activity.subOrigInvoice = datePicker
            datePicker.show()
        }
    }

    /**
     * This picker has no upper bound (maxDate is null), and its results go to the activity's
     * due-date listener.
     */
    private fun actUpdateDueCalendar(activity: CreateDocumentActivity, document: DatePickerData?) {
        if (document != null) {
            val datePicker = DatePickerController(
                context = activity,
                selectedDate = document.currentDate ?: document.selectedDate,
                minDate = document.minDate,
                maxDate = null,
                dateSelectedListener = activity.dueDateDialogListener
            )
            activity.subDueDate = datePicker
            datePicker.show()
        }
    }

    /**
     * This is the document-date picker; it keeps the reference in the activity's subscription
     * field and sends results to dateDialogListener.
     */
    private fun actBindCalendar(activity: CreateDocumentActivity, calendarModel: DatePickerData?) {
        if (calendarModel != null) {
            val datePicker = DatePickerController(
                context = activity,
                selectedDate = calendarModel.currentDate ?: calendarModel.selectedDate,
                minDate = calendarModel.minDate,
                maxDate = null,
                dateSelectedListener = activity.dateDialogListener
            )
            activity.subscription = datePicker
            datePicker.show()
        }
    }

    /**
     * The checks run in order. Token and permission errors go to the activity's handleError. A
     * quote-not-found error on a quote or sales estimate shows the deleted-original dialog and
     * returns. Every other error, including quote-not-found on other document types, falls through
     * to the generic save-error dialog.
     */
    private fun actUpdateCreateModel(activity: CreateDocumentActivity, model: ApiError?) {
        if (model != null) {
            if (model.isTokenError() || model.isPermissionError()) {
                activity.handleError(model)
            } else {
                if (DocumentDetailView.isQuoteNotFoundError(model)) {
                    if (listOf(DocumentType.QUOTE, DocumentType.SALES_ESTIMATE)
                            .contains(activity.viewModel.documentType)
                    ) {
                        // The !! throws if originalDocumentName has no value at this point.
                        val originalDocumentName = activity.viewModel.originalDocumentName.value!!
                        showDeletedErrorDialog(
                            activity,
                            originalDocumentName,
                            activity.viewModel.documentType == DocumentType.SALES_ESTIMATE,
                            "documentDeleteQuoteDialog"
                        )
                        return
                    }
                }
                // Example: a server message "Bad tax" gives the title message_error and the text
                // "Bad tax". An empty message uses the "cannot be saved" title and text resources
                // instead.
                val (defaultTitle, message) = if (model.message.isNotEmpty()) {
                    Pair(activity.resources.getString(R.string.message_error), model.message)
                } else {
                    Pair(
                        activity.resources.getString(R.string.message_transaction_cannot_be_saved_title),
                        activity.resources.getString(R.string.message_transaction_cannot_be_saved_message)
                    )
                }
                // The shown title and text come from getOfflineErrorMessage, which gives the offline
                // text while the screen is offline; the stock check below still tests the
                // unresolved message.
                val (title, dialogMessage) = CreateDocumentActivity.getOfflineErrorMessage(
                    activity, defaultTitle, message, activity.online
                )
                // This is a case-sensitive prefix test on the resolved message. It only adds an
                // analytics event, and the error dialog below is still shown.
                if (message.startsWith("One or more of your stock items")) {
                    activity.analytics.onStockError()
                }
                showErrorDialogWithDefaults(
                    activity,
                    dialogMessage,
                    "documentUploadErrorDialog",
                    title
                )
            }
        }
    }

    /**
     * Runs when a delete fails. The failure is tracked first: drafts only for sales invoices and
     * sales credit notes, non-drafts only for purchase credit notes and purchase corrective
     * invoices, and other types record nothing. A null draft value counts as not a draft. The
     * error is then routed the same way as in the save path, with the server message as dialog
     * text.
     */
    private fun actUpdateViewModel(activity: CreateDocumentActivity, model: ApiError?) {
        if (model != null) {
            if (activity.viewModel.draft.value == true) {
                when (activity.viewModel.documentType) {
                    DocumentType.SALES_INVOICE -> activity.analytics.onDeleteDraftInvoiceFailed()
                    DocumentType.SALES_CREDIT_NOTE -> activity.analytics.onDeleteDraftScreditFailed()
                    else -> {
                    }
                }
            } else {
                when (activity.viewModel.documentType) {
                    DocumentType.PURCHASE_CREDIT_NOTE -> activity.analytics.onDeletePcnFailed()
                    DocumentType.PURCHASE_CORRECTIVE_INVOICE -> activity.analytics.onDeletePurchaseCInvoiceFailed()
                    else -> {
                    }
                }
            }

            if (model.isTokenError() || model.isPermissionError()) {
                activity.handleError(model)
            } else {
                showErrorDialogWithDefaults(
                    activity,
                    model.message,
                    "documentDeleteErrorDialog"
                )
            }
        }
    }

    /**
     * This is the success twin of the delete-failure handler and uses the same draft and type
     * split for analytics. The result is set before finish so the caller receives it.
     */
    private fun actFinishViewModel(activity: CreateDocumentActivity, finish: Boolean) {
        if (finish) {
            // Result code reported when the document was deleted
            activity.setResult(4842)
            if (activity.viewModel.draft.value == true) {
                when (activity.viewModel.documentType) {
                    DocumentType.SALES_INVOICE -> activity.analytics.onDeleteDraftInvoiceSuccess()
                    DocumentType.SALES_CREDIT_NOTE -> activity.analytics.onDeleteDraftScreditSuccess()
                    else -> {
                    }
                }
            } else {
                when (activity.viewModel.documentType) {
                    DocumentType.PURCHASE_CREDIT_NOTE -> {
                        activity.analytics.onDeletePcnSuccess()
                    }
                    DocumentType.PURCHASE_CORRECTIVE_INVOICE -> {
                        activity.analytics.onDeletePurchaseCInvoiceSuccess()
                    }
                    else -> {
                    }
                }
            }
            activity.finish()
        }
    }

    /**
     * Runs once a document is saved. isEdit picks update tracking (only the document type and
     * address country codes) or create tracking (which adds the total, the quote or estimate
     * conversion flags and the draft state). The activity then returns RESULT_OK and finishes.
     */
    private fun actUpdateView(activity: CreateDocumentActivity, document: Document?) {
        if (document != null) {
            if (activity.viewModel.isEdit) {
                val analytics = activity.analytics
                val documentType = activity.viewModel.documentType
                val billingCountryCode = document.mainAddress?.country?.code ?: ""
                val shippingCountryCode = document.deliveryAddress?.country?.code ?: ""
                analytics.trackDocumentUpdated(
                    documentType, billingCountryCode, shippingCountryCode
                )
            } else {
                val analytics = activity.analytics
                val documentType = activity.viewModel.documentType
                // The total is taken from the base-currency totals and sent as its string form.
                val totalPrice = document.baseCurrencyTnt.totalAmount.toString()
                val convertingQuote = activity.viewModel.convertingQuote
                val convertingEstimate = activity.viewModel.convertingEstimate
                val isDraft = document.draft()
                val billingCountryCode = document.mainAddress?.country?.code ?: ""
                val shippingCountryCode = document.deliveryAddress?.country?.code ?: ""
                analytics.trackDocumentCreated(
                    documentType, totalPrice, convertingQuote, convertingEstimate,
                    isDraft, billingCountryCode, shippingCountryCode
                )
            }

            // The result intent carries a created-or-updated flag plus the saved document's type
            // name and id under the keys below.
            val output = Intent()
            output.putExtra("isTransactionCreatedOrUpdated", true)
            output.putExtra("ark9op4sv8qrt1", document.type.name)
            output.putExtra("bkjfieukjsdf", document.id)

            activity.setResult(Activity.RESULT_OK, output)
            activity.finish()
        }
    }

    private fun actDiscountSwitchUpdate(activity: CreateDocumentActivity, useIrpf: Boolean) {
        activity.binding.discountSwitch.checked = useIrpf
    }

    private fun actInitChangeContact(activity: CreateDocumentActivity, show: Boolean) {
        if (show) {
            val message = activity.getString(R.string.message_change_document_contact_check_taxes)
            showAlertDialog(
                activity = activity,
                title = "",
                message = message,
                trackingId = "documentChangeContactWarning"
            )
        }
    }

    /**
     * One flag drives both state and behaviour. Enabled fields get a new
     * ContactAttachFieldListener each time; disabled fields get a null listener, so taps do
     * nothing.
     */
    private fun actInitSelectCustomer(activity: CreateDocumentActivity, enabled: Boolean) {
        activity.binding.attachField.apply {
            isEnabled = enabled
            listener =
                if (enabled)
                    app.breakdown.ContactAttachFieldListener(activity)
                else null
        }
    }

    /**
     * true shows the activity's progress dialog helper, and false dismisses it.
     */
    private fun actInitDialogPopup(activity: CreateDocumentActivity, loading: Boolean) {
        if (loading) {
            activity.dialogHelper.show()
        } else {
            activity.dialogHelper.dismiss()
        }
    }

    /**
     * The button text is reset to add_item on every update, whatever the flag.
     */
    private fun actUpdateButtonRequired(activity: CreateDocumentActivity, isRequired: Boolean) {
        activity.binding.detailsButton.required = isRequired
        activity.binding.detailsButton.text = activity.getString(R.string.add_item)
    }

    /**
     * Only credit-note documents change the fourth status-bar view and the due-date row. For any
     * other type the flag has no effect.
     */
    private fun actUpdateReferencedRegularInvoice(activity: CreateDocumentActivity, needed: Boolean) {
        activity.intentConfig.run {
            if (documentType.isCreditNote()) {
                (activity.binding.statusBar.fourthView as android.view.View).setVisible(needed)
                activity.binding.statusBar.dueDateRow.getRoot().setVisible(needed)
            }
        }
    }

    private fun actInitItems(
        activity: CreateDocumentActivity,
        items: List<Pair<String, String>>
    ) {
        activity.binding.run {
            itemSelectField.setOnClickListener { activity.openItems(items) }
        }
    }

    /**
     * A whole value drops its decimals: 15.0 gives toInt 15 and a difference of 0.0, so "15%". A
     * fractional value keeps Double formatting: 15.5 gives "15.5%".
     */
    private fun actInitDiscount(activity: CreateDocumentActivity, percentage: Double) {
        val wholePercentage = percentage.toInt()
        val percentageRate = (if (percentage - wholePercentage == 0.0) wholePercentage.toString()
        else percentage.toString()) + "%"
        activity.binding.discountSwitch.run {
            // The label is the IRPF text, a space, and the rate, and only the rate part is drawn
            // bold.
            val title = "${activity.resources.getString(R.string.include_irpf)} $percentageRate"
            setBoldLabelText(allText = title, textToStyle = percentageRate)
        }
    }

    /**
     * The document captured here may be null, and it is passed to handleModule unchanged on each
     * click.
     */
    private fun actBindButton(activity: CreateDocumentActivity, document: DocumentData?) {
        activity.binding.detailsButton.setOnClickListener {
            activity.handleModule(document)
        }
    }

    /**
     * A null carriage leaves the current row as it is. Otherwise the row is redrawn, and its click
     * listener opens the editor for this carriage value.
     */
    private fun actUpdateCarriageView(activity: CreateDocumentActivity, carriage: CarriageDataView?) {
        if (carriage != null) {
            activity.binding.lineItemDataView.render(
                amountValue = carriage.data.amount,
                currencyCode = carriage.currencyCode,
                countryCode = activity.countryCode,
                showTax = carriage.showTax,
                taxRateName = carriage.data.taxRate.name
            )
            activity.binding.lineItemDataView.lineItemClickListener = {
                activity.openCarriageEditor(carriage)
            }
        }
    }

    /**
     * The summary is cleared and then rebuilt with one view per item, so it matches the list
     * exactly. An empty list leaves it empty.
     */
    private fun actUpdateLineItemsView(
        activity: CreateDocumentActivity,
        lineItemList: List<LoadedLineItem>
    ) {
        activity.binding.summaryLayout.removeAllViews()
        activity.apply {
            for (item in lineItemList) {
                val loadedLineItemDataView = LoadedLineItemDataView(
                    context = this,
                    attrs = null
                )
                // The currency comes from the base currency in financial settings, and a null
                // draft value is treated as not a draft.
                loadedLineItemDataView.bindLineItem(
                    item = item,
                    currencyCode = financialSettings.baseCurrency,
                    countryCode = countryCode,
                    proServicesEnabled = productsServicesEnabled,
                    showTax = viewModel.showTax,
                    isQuoteOrEstimate = viewModel.documentType.isQuoteOrEstimate(),
                    isDraft = viewModel.draft.value ?: false
                )
                // The options button on each row calls the activity's openLineItemOptions.
                loadedLineItemDataView.optionsClickListener = this::openLineItemOptions
                // Each row fills the width and wraps its height, with the activity's horizontal
                // margins and vertical spacing below it.
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginStart = horizontalMargin
                layoutParams.marginEnd = horizontalMargin
                layoutParams.bottomMargin = verticalSpacing
                binding.summaryLayout.addView(loadedLineItemDataView, layoutParams)
            }
        }
    }

    /**
     * The quote or estimate terms list is captured in a click listener that replaces the previous
     * one.
     */
    private fun actInitTermsSelect(activity: CreateDocumentActivity, terms: List<QuoteEstimateType>) {
        activity.binding.termsSelect.setOnClickListener {
            activity.openTermsOptions(terms)
        }
    }

    /**
     * The placeholder is shown first, so null clears any previous contact. A non-null state
     * replaces it with a new contact view built from the name and business name.
     */
    private fun actBindView(activity: CreateDocumentActivity, state: ContactState?) {
        activity.binding.attachField.showPlaceholder()
        if (state != null) {
            val view = ContactItemView(context = activity, attributeSet = null)
            view.bindContact(
                name = state.contactName,
                company = state.businessName
            )
            activity.binding.attachField.setContentView(view)
        }
    }
}

/** The switch's label with [textToStyle] (its first occurrence in [allText]) in bold. */
private fun com.zenvonor.accounting.screens.views.switchfield.SwitchField.setBoldLabelText(allText: String, textToStyle: String) {
    val text = android.text.SpannableString(allText)
    // indexOf returns -1 when the text is absent; in that case no span is added and the label
    // shows plain text.
    val start = allText.indexOf(textToStyle)
    if (start >= 0) {
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the bold range from turning
        // bold.
        text.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, start + textToStyle.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    labelView.text = text
}

/*
 * Hosts the screen for creating, editing, copying or converting an accounting document, such as
 * invoices, credit notes, quotes and estimates. The launch extras are parsed into
 * CreateDocumentIntentData, which picks the view model setup, the date labels and the analytics
 * events. The activity then binds a CreateDocumentViewModel to the layout and observes about fifty
 * of its LiveData streams. Each stream goes to an observer object that is built from this activity
 * and an integer kind. User input comes back through dialog callbacks, date picker listeners,
 * attachment callbacks and onActivityResult, and each of these forwards to a view model method.
 * The view model owns the document state, and this class only turns events into screens, dialogs
 * and analytics calls.
 */
package com.zenvonor.accounting.documents.screens.create

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import animation.ContainerAnimator
import app.activity.CoroutineActivity
import contacts.ContactState
import app.ui.contextualmessage.ContextualMessageData
import app.databinding.CreateDocumentBinding
import datepicker.DatePickerController
import datepicker.DatePickerData
import datepicker.DatePickerListener
import app.options.ItemOptionsDialog
import app.documentaddress.DocumentAddressResult
import app.documentaddress.EditAddressConfig
import app.breakdown.CarriageData
import app.breakdown.CarriageDataView
import app.breakdown.CreateDocumentIntentData
import app.breakdown.CreateDocumentObserver2 as CreateDocumentObserver
import app.breakdown.DocumentData
import app.breakdown.LoadedLineItem
import app.breakdown.ViewModelFactory
import app.breakdown.ZeroWarningData
import featureflags.DebugSettingsStore
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import io.realm.RealmConfiguration
import app.lineitem.LineItemData
import app.breakdown.LineItemOptionsLambda
import app.breakdown.OpenCarriageEditor
import app.breakdown.PickerLaunchListener
import accounts.list.callbacks.DispatchingClickListener
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.documents.screens.create.address.AddressSource
import app.network.ConnectionType
import app.settings.AppSettings
import actiondialog.ModalWaitDialog
import api.impl.SubscriptionAvailability
import accounting.sync.ApiError
import app.money.TaxOptionsFactory
import ui.text.ResourceText

import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.screens.views.AttachmentViewMode
import com.zenvonor.accounting.attachments.screens.views.AttachmentsView
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.screens.create.lineitem.CreateLineItemActivity
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.screens.activity.EditTaxProfileListActivity
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum

import app.util2.getChosenKey
import app.util2.isTablet
import app.util2.setBackNavigation
import app.util2.setCloseNavigation

/**
 * The Java observer app.breakdown.CreateDocumentObserver (kinds 0-17; the Kotlin
 * CreateDocumentObserver2 serves kinds 0-29), typed for the LiveData each instance observes.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> CreateDocumentObserver2(activity: CreateDocumentActivity, kind: Int): Observer<T> =
        app.breakdown.CreateDocumentObserver(activity, kind) as Observer<T>

/**
 * Besides the line option callbacks, it acts as the banner status listener: a dismissed contextual
 * banner clears the current message in the view model. Connection callbacks toggle the save action
 * and the delete button.
 */
class CreateDocumentActivity : CoroutineActivity(),
        ItemOptionsDialog.OptionListener,
        ContextualBanner.StatusListener {

    // Supplies the accent color that the base activity uses to tint the status bar on this screen.
    override fun getStatusBarColorId(): Int =
            R.color.status_bar_primary_accent

    // The services from accountingApi down to dataStore are filled from the AppComponent at the
    // start of onCreate, so reading them earlier throws UninitializedPropertyAccessException.
    lateinit var accountingApi: DocumentApiService
    lateinit var countryCode: Country.Code
    lateinit var config: RealmConfiguration
    lateinit var financialSettings: FinancialSettings
    lateinit var dataStore: DebugSettingsStore

    // Both sizes are pixel values read from dimension resources in onCreate; they stay 0 until
    // then.
    var verticalSpacing = 0
    var horizontalMargin = 0

    // Parsed from the launching intent in onCreate. Its documentType picks the date row labels,
    // the second date picker stream and the analytics events.
    lateinit var intentConfig: CreateDocumentIntentData
    lateinit var dialogHelper: ModalWaitDialog
    // Scoped to this activity through ViewModelProvider, so the same instance, with its document
    // state, is returned after a configuration change.
    lateinit var viewModel: CreateDocumentViewModel
    lateinit var binding: CreateDocumentBinding

    // True only when the subscription allows the PRODUCTS_SERVICES feature for the current edition
    // and country, as computed in onCreate.
    var productsServicesEnabled: Boolean = false
    // Starts false and is flipped only by onConnectionRestored and showOfflineBar.
    // onPrepareOptionsMenu reads it, so the save item stays disabled until a connection is
    // reported.
    var online = false

    // Open date pickers for the document date, the due date and the original invoice date. Each
    // may be null, and onDestroy dismisses whichever ones are set.
    internal var subscription: DatePickerController? = null
    internal var subDueDate: DatePickerController? = null
    internal var subOrigInvoice: DatePickerController? = null

    // Unqualified CreateDocumentObserver(...) calls construct
    // app.breakdown.CreateDocumentObserver2, through the import alias. The kind number selects
    // which UI reaction the observer performs, so it must match the LiveData the field is bound to
    // in onCreate.
    val contactStateObserver: Observer<ContactState> = CreateDocumentObserver(this, 0)
    val showChangeContactDialogObserver: Observer<Boolean> = CreateDocumentObserver(this, 11)
    val showChangeConsignmentDialogObserver: Observer<Boolean> = CreateDocumentObserver(this, 22)
    // CreateDocumentObserver2(...) calls here resolve to the private file-level function, which
    // builds the Java app.breakdown.CreateDocumentObserver. Its kind numbers form a separate
    // range: kind 3 here and kind 3 in carriageDataObserver select unrelated behavior.
    val showDeclineQuoteWarningObserver: Observer<Boolean> = CreateDocumentObserver2(this, 3)
    val showMulticurrencyDialogObserver: Observer<Boolean> = CreateDocumentObserver2(this, 12)
    val showInvalidChangeDialogObserver: Observer<Int> = CreateDocumentObserver2(this, 13)
    val invalidTaxProfileRegionObserver: Observer<String> = CreateDocumentObserver2(this, 14)
    val dateObserver: Observer<String> = CreateDocumentObserver2(this, 15)
    val dueDateObserver: Observer<String> = CreateDocumentObserver2(this, 16)
    val originalInvoiceDateObserver: Observer<String> = CreateDocumentObserver2(this, 17)
    val quoteEstimateTypesObserver: Observer<List<CreateDocumentViewModel.QuoteEstimateType>> = CreateDocumentObserver(this, 1)
    val linesObserver: Observer<List<LoadedLineItem>> = CreateDocumentObserver(this, 2)
    val carriageDataObserver: Observer<CarriageDataView?> = CreateDocumentObserver(this, 3)
    val documentDataObserver: Observer<DocumentData> = CreateDocumentObserver(this, 4)
    val withholdingTaxRateObserver: Observer<Double> = CreateDocumentObserver(this, 5)
    val correctiveReasonsObserver: Observer<List<Pair<String, String>>> = CreateDocumentObserver(this, 6)
    val showCreditNoteOriginalInvoiceDateObserver: Observer<Boolean> = CreateDocumentObserver(this, 7)
    val newLineMandatoryObserver: Observer<Boolean> = CreateDocumentObserver(this, 8)
    val showWaitingDialogObserver: Observer<Boolean> = CreateDocumentObserver(this, 9)
    val contactChangeObserver: Observer<Boolean> = CreateDocumentObserver(this, 10)
    val includeIrpfObserver: Observer<Boolean> = CreateDocumentObserver(this, 12)
    val uploadedDocumentObserver: Observer<Document> = CreateDocumentObserver(this, 13)
    val deletedObserver: Observer<Boolean> = CreateDocumentObserver(this, 14)
    val deleteErrorObserver: Observer<ApiError> = CreateDocumentObserver(this, 15)
    val uploadErrorObserver: Observer<ApiError> = CreateDocumentObserver(this, 16)
    // Each picker has a listener and an observer. The observer receives the DatePickerData to
    // show, or null, and the listener reports picks back to the view model.
    val dateDialogListener: DatePickerListener = DateDialogListener()
    val dateDialogObserver: Observer<DatePickerData?> = CreateDocumentObserver(this, 17)
    val dueDateDialogListener: DatePickerListener = DueDateDialogListener()
    val dueDateDialogObserver: Observer<DatePickerData?> = CreateDocumentObserver(this, 18)
    val originalInvoiceDateDialogListener: DatePickerListener = OriginalInvoiceDateDialogListener()
    val originalInvoiceDateDialogObserver: Observer<DatePickerData?> = CreateDocumentObserver(this, 19)
    val showChangeDateDialogObserver: Observer<Boolean> = CreateDocumentObserver(this, 20)
    val taxRegionsObserver: Observer<List<Pair<String, String>>> = CreateDocumentObserver(this, 21)
    val showContextualMessagesObserver: Observer<List<ContextualMessageData>?> = CreateDocumentObserver(this, 23)
    val initializedObserver: Observer<Boolean> = CreateDocumentObserver(this, 24)
    val attachmentsObserver: Observer<List<Attachment>> = CreateDocumentObserver(this, 25)
    val zeroWarningDataObserver: Observer<ZeroWarningData?> = CreateDocumentObserver(this, 26)
    val showTaxesChangedDialogObserver: Observer<String?> = CreateDocumentObserver(this, 27)
    val showDefaultPriceDialogObserver: Observer<String?> = CreateDocumentObserver(this, 28)
    val showStockWarningDialogObserver: Observer<Boolean> = CreateDocumentObserver(this, 29)
    val showMixedGoodsServicesErrorObserver: Observer<Boolean> = CreateDocumentObserver2(this, 0)
    val showMixedHomeAndDomesticTaxesObserver: Observer<Boolean> = CreateDocumentObserver2(this, 1)
    val showBlockEuVatReformsObserver: Observer<Boolean> = CreateDocumentObserver2(this, 2)
    val editDocumentAddressObserver: Observer<EditAddressConfig?> = CreateDocumentObserver2(this, 4)
    val editDeliveryAddressObserver: Observer<EditAddressConfig?> = CreateDocumentObserver2(this, 5)
    val deliveryAddressPreviewObserver: Observer<ResourceText> = CreateDocumentObserver2(this, 6)
    val contactSelectedObserver: Observer<Boolean> = CreateDocumentObserver2(this, 7)
    val tdeErrorObserver: Observer<ApiError?> = CreateDocumentObserver2(this, 8)
    val saveWithoutTaxesErrorObserver: Observer<Boolean> = CreateDocumentObserver2(this, 9)
    // Passes attachment changes made in AttachmentsView to the view model.
    val attachmentListener: AttachmentsView.AttachmentsChangedListener = AttachmentListener()
    val creditNoteInvoiceNameObserver: Observer<String> = CreateDocumentObserver2(this, 10)
    val documentAddressPreviewObserver: Observer<ResourceText> = CreateDocumentObserver2(this, 11)

    // The position is an index into viewModel.lines, the same list that onEditItem reads.
    override fun onDeleteItem(position: Int) {
        viewModel.deleteLine(position)
    }

    // Both views come from the binding, so they are available only after setContentView in
    // onCreate has run.
    override fun getScrollView(): ScrollView =
            binding.scrollView

    override fun getToolbarStatusLayout(): ToolbarStatusLayout =
            binding.toolbarStatus

    // The order of steps matters. The services are injected first, because
    // productsServicesEnabled, the tax options and the factory read them. The view model is
    // created before the binding is attached to it. The observers are registered last, once the
    // binding and dialog helper exist for them to act on.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pixel sizes for this device's density. Example: a 4dp dimension becomes 12px at 3x
        // density.
        verticalSpacing = resources.getDimensionPixelSize(R.dimen.vertical_spacing_small)
        horizontalMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)

        // Reads the document type, the ids and the copy, convert and corrective flags from the
        // launching intent.
        intentConfig = CreateDocumentIntentData(intent)

        (accountingApplication.getAccountingComponent() as AppComponent).apply {
            // The this@CreateDocumentActivity qualifier makes each assignment target the
            // activity's field rather than a member resolved on the AppComponent receiver of
            // apply.
            this@CreateDocumentActivity.accountingApi = ApiServiceProvider.provideAccountingApi(apiModule)
            this@CreateDocumentActivity.countryCode = CountryCodeProvider.provideCountryCode(countryModule)
            crashReporterProvider.get()
            // analytics is not declared in this class. It is assigned here and then used for every
            // start, cancel and delete event below.
            this@CreateDocumentActivity.analytics = analyticsProvider.get()
            config = realmConfigurationProvider.get()
            this@CreateDocumentActivity.financialSettings = financialSettings()
            dataStore = ApiServiceProvider.provideDataStore(apiModule)
        }

        // Needs accountingApi and countryCode, so it must stay after the injection block.
        productsServicesEnabled = SubscriptionAvailability.isAllowed(
                DocumentApiService.BusinessFeature.PRODUCTS_SERVICES,
                accountingApi.accountingEdition,
                countryCode)

        // Document types listed in SUPPLIERS_TYPE are expenses, and every other type counts as
        // income. The tax options built next depend on this choice.
        val transactionType = if (CreateDocumentViewModel.SUPPLIERS_TYPE.contains(intentConfig.documentType)) TransactionTypeEnum.EXPENSE else TransactionTypeEnum.INCOME
        // The tax options depend on the country, on whether the business is tax registered, and on
        // the income or expense direction chosen above.
        val taxOptions = TaxOptionsFactory.forTransactionType(countryCode, financialSettings.taxRegistered, transactionType, null)

        // The factory is used only when no CreateDocumentViewModel exists yet for this activity.
        // After a configuration change, the existing instance is returned and these arguments are
        // ignored.
        val factory = ViewModelFactory(
                config,
                taxOptions,
                countryCode,
                intentConfig,
                accountingApi,
                getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE))

        // The view model must exist before the binding, because setViewModel below hands it to the
        // layout expressions.
        viewModel = ViewModelProvider(this, factory).get(CreateDocumentViewModel::class.java)
        // setLifecycleOwner lets LiveData-backed layout expressions refresh while the activity is
        // started.
        binding = DataBindingUtil.setContentView<CreateDocumentBinding>(this, R.layout.activity_create_document).apply {
            setLifecycleOwner(this@CreateDocumentActivity)
            setViewModel(this@CreateDocumentActivity.viewModel)
        }

        // A modal wait dialog tied to this activity, created after the layout is set.
        dialogHelper = ModalWaitDialog(this)

        // Sales documents get the mode that also lets attachments be marked visible. Other
        // documents only allow deleting.
        binding.attachmentsView.init(this,
                if (viewModel.isSales) AttachmentViewMode.DELETABLE_AND_VISIBLE else AttachmentViewMode.DELETABLE)

        // The title is blanked before the toolbar becomes the action bar. An edit shows a back
        // arrow and a new document shows a close icon, and both route to onBackPressed.
        with(binding.toolbarStatus.toolbar) {
            title = ""
            setSupportActionBar(this)

            if (viewModel.isEdit) {
                setBackNavigation()
            } else {
                setCloseNavigation()
            }

            setNavigationOnClickListener { onBackPressed() }
        }

        // Every stream is observed with this activity as lifecycle owner, so updates stop after
        // onDestroy and the latest value is redelivered when the activity becomes active again.
        viewModel.run {
            contactState.observe(this@CreateDocumentActivity, contactStateObserver)
            showMulticurrencyDialog.observe(this@CreateDocumentActivity, showMulticurrencyDialogObserver)
            date.observe(this@CreateDocumentActivity, dateObserver)
            dueDate.observe(this@CreateDocumentActivity, dueDateObserver)
            originalInvoiceDate.observe(this@CreateDocumentActivity, originalInvoiceDateObserver)
            lines.observe(this@CreateDocumentActivity, linesObserver)
            documentData.observe(this@CreateDocumentActivity, documentDataObserver)
            showWaitingDialog.observe(this@CreateDocumentActivity, showWaitingDialogObserver)
            contactChange.observe(this@CreateDocumentActivity, contactChangeObserver)
            newLineMandatory.observe(this@CreateDocumentActivity, newLineMandatoryObserver)
            uploadedDocument.observe(this@CreateDocumentActivity, uploadedDocumentObserver)
            deleted.observe(this@CreateDocumentActivity, deletedObserver)
            invalidTaxProfileRegion.observe(this@CreateDocumentActivity, invalidTaxProfileRegionObserver)
            uploadError.observe(this@CreateDocumentActivity, uploadErrorObserver)
            deleteError.observe(this@CreateDocumentActivity, deleteErrorObserver)
            dateDialog.observe(this@CreateDocumentActivity, dateDialogObserver)
            // Credit notes use the second date row for the original invoice date, so only one of
            // the two picker streams is observed. This matches onDueDateClicked.
            if (intentConfig.documentType.isCreditNote())
                originalInvoiceDateDialog.observe(this@CreateDocumentActivity, originalInvoiceDateDialogObserver)
            else dueDateDialog.observe(this@CreateDocumentActivity, dueDateDialogObserver)
            taxRegions.observe(this@CreateDocumentActivity, taxRegionsObserver)
            withholdingTaxRate.observe(this@CreateDocumentActivity, withholdingTaxRateObserver)
            correctiveReasons.observe(this@CreateDocumentActivity, correctiveReasonsObserver)
            includeIrpf.observe(this@CreateDocumentActivity, includeIrpfObserver)
            showInvalidChangeDialog.observe(this@CreateDocumentActivity, showInvalidChangeDialogObserver)
            quoteEstimateTypes.observe(this@CreateDocumentActivity, quoteEstimateTypesObserver)
            // offlineStatus is supplied by the base activity, not by this class.
            showErrors.observe(this@CreateDocumentActivity, offlineStatus)
            showDeclineQuoteWarning.observe(this@CreateDocumentActivity, showDeclineQuoteWarningObserver)
            showContextualMessages.observe(this@CreateDocumentActivity, showContextualMessagesObserver)
            attachments.observe(this@CreateDocumentActivity, attachmentsObserver)
            zeroWarningData.observe(this@CreateDocumentActivity, zeroWarningDataObserver)
            showStockWarningDialog.observe(this@CreateDocumentActivity, showStockWarningDialogObserver)
            showTaxesChangedDialog.observe(this@CreateDocumentActivity, showTaxesChangedDialogObserver)
            showDefaultPriceDialog.observe(this@CreateDocumentActivity, showDefaultPriceDialogObserver)
            showMixedGoodsServicesError.observe(this@CreateDocumentActivity, showMixedGoodsServicesErrorObserver)
            showMixedHomeAndDomesticTaxesDialog.observe(this@CreateDocumentActivity, showMixedHomeAndDomesticTaxesObserver)
            showBlockEuVatReformsDialog.observe(this@CreateDocumentActivity, showBlockEuVatReformsObserver)
            creditNoteInvoiceName.observe(this@CreateDocumentActivity, creditNoteInvoiceNameObserver)
            carriageData.observe(this@CreateDocumentActivity, carriageDataObserver)
            showCreditNoteOriginalInvoiceDate.observe(this@CreateDocumentActivity, showCreditNoteOriginalInvoiceDateObserver)
            editDocumentAddressIntentData.observe(this@CreateDocumentActivity, editDocumentAddressObserver)
            editDeliveryAddressIntentData.observe(this@CreateDocumentActivity, editDeliveryAddressObserver)
            deliveryAddressPreview.observe(this@CreateDocumentActivity, deliveryAddressPreviewObserver)
            contactSelected.observe(this@CreateDocumentActivity, contactSelectedObserver)
            showChangeDateDialog.observe(this@CreateDocumentActivity, showChangeDateDialogObserver)
            showChangeContactDialog.observe(this@CreateDocumentActivity, showChangeContactDialogObserver)
            showChangeConsignmentDialog.observe(this@CreateDocumentActivity, showChangeConsignmentDialogObserver)
            tdeError.observe(this@CreateDocumentActivity, tdeErrorObserver)
            saveWithoutTaxesError.observe(this@CreateDocumentActivity, saveWithoutTaxesErrorObserver)
            // Registered last, after every other observer is in place.
            initialized.observe(this@CreateDocumentActivity, initializedObserver)
        }

        // The container reveal animation runs only on non-tablet devices.
        if (!isTablet()) {
            ContainerAnimator.animate(this, binding.root, R.color.primary, null)
        }

        (binding.statusBar.dateRow.content as android.widget.TextView).setText(
                when (intentConfig.documentType) {
                    // Example: SALES_CREDIT_NOTE labels the first row as the credit date, and
                    // SALES_ESTIMATE labels it as the quote created date.
                    DocumentType.PURCHASE_CREDIT_NOTE, DocumentType.SALES_CREDIT_NOTE -> R.string.credit_date
                    DocumentType.QUOTE, DocumentType.SALES_ESTIMATE -> R.string.quote_created_date_title
                    else -> R.string.invoice_date
                }
        )

        (binding.statusBar.dueDateRow.content as android.widget.TextView).setText(
                when (intentConfig.documentType) {
                    // Credit notes label the second row as the original invoice date, which
                    // matches the picker chosen by onDueDateClicked.
                    DocumentType.PURCHASE_CREDIT_NOTE, DocumentType.SALES_CREDIT_NOTE -> R.string.original_invoice_date
                    DocumentType.QUOTE, DocumentType.SALES_ESTIMATE -> R.string.quote_expiry_date_title
                    else -> R.string.due_date
                }
        )

        // Exactly one start event is sent. For new documents, a quote conversion wins over an
        // estimate conversion, and both win over the document type. Quotes and estimates share one
        // create event but have separate edit events.
        if (viewModel.isEdit) {
            when (intentConfig.documentType) {
                DocumentType.SALES_INVOICE -> analytics.onEditInvoiceStarted()
                DocumentType.PURCHASE_INVOICE -> analytics.onEditPurchaseInvoiceStarted()
                DocumentType.SALES_CREDIT_NOTE -> analytics.onEditSalesCreditNoteStarted()
                DocumentType.QUOTE -> analytics.onEditQuoteStarted()
                DocumentType.PURCHASE_CORRECTIVE_INVOICE -> analytics.onEditPurchaseCInvoiceStarted()
                DocumentType.SALES_CORRECTIVE_INVOICE -> analytics.onEditCInvoiceStarted()
                DocumentType.SALES_ESTIMATE -> analytics.onEditEstimateStarted()
                else -> { /* No action required */
                }
            }
        } else {
            if (intentConfig.convertQuote) {
                analytics.onCreateInvoiceFromQuoteStarted()
            } else if (intentConfig.convertEstimate) {
                analytics.onCreateInvoiceFromEstimateStarted()
            } else {
                when (intentConfig.documentType) {
                    DocumentType.SALES_INVOICE ->

                        analytics.onCreateInvoiceStarted()
                    DocumentType.PURCHASE_INVOICE ->

                        analytics.onCreatePurchaseInvoiceStarted()
                    DocumentType.SALES_CREDIT_NOTE ->

                        analytics.onCreateSalesCreditNoteStarted()
                    DocumentType.QUOTE, DocumentType.SALES_ESTIMATE ->

                        analytics.onCreateQuoteStarted()
                    DocumentType.PURCHASE_CORRECTIVE_INVOICE ->

                        analytics.onCreatePurchaseCInvoiceStarted(intentConfig.isCorrectiveInvoiceFromScratch)
                    DocumentType.SALES_CORRECTIVE_INVOICE ->

                        analytics.onCreateCInvoiceStarted(intentConfig.isCorrectiveInvoiceFromScratch)
                    else -> { /* No action required */
                    }
                }
            }
        }

        // Moves the initial focus to the divider view when the screen opens.
        binding.divider.requestFocus()
    }

    // The save menu item's enabled state is set in onPrepareOptionsMenu.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_edit_save, menu)
        return true
    }

    // Any open date pickers are dismissed here, after the base class has handled its own teardown.
    override fun onDestroy() {
        super.onDestroy()

        subscription?.dismiss()

        subDueDate?.dismiss()

        subOrigInvoice?.dismiss()
    }

    // Home goes through onBackPressed, so leaving by the toolbar also records the cancel event.
    // The method returns true for any item, including unknown ones.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_save -> viewModel.save()
        }

        return true
    }

    // Save is enabled only while online. invalidateOptionsMenu, called from the connection
    // callbacks, makes this method run again.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_save)?.apply {
            isEnabled = online
        }

        return true
    }

    // Every permission in the request is recorded as requested, whether it was granted or not.
    // Only the two attachment request codes continue, and they pass the current grant state to the
    // attachments view.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (permission in permissions) {
            AppSettings.setPermissionRequested(this, permission, true)
        }

        when (requestCode) {
            // Continues adding an attachment, telling the view whether storage write permission is
            // granted.
            20001 ->
                binding.attachmentsView.startAddAttachment(
                        ContextCompat.checkSelfPermission(this@CreateDocumentActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)

            // Opens the picker, telling the view whether storage and camera permissions are each
            // granted.
            30001 ->
                binding.attachmentsView.launchPicker(
                        ContextCompat.checkSelfPermission(this@CreateDocumentActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED,
                        ContextCompat.checkSelfPermission(this@CreateDocumentActivity,
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        }
    }

    // exitWithAnalytics records the cancel event, sets RESULT_CANCELED and calls finish before the
    // base back handling runs.
    override fun onBackPressed() {
        exitWithAnalytics()
        super.onBackPressed()
    }

    // For new documents, a quote conversion wins over an estimate conversion, which wins over the
    // type. Example: creating a SALES_ESTIMATE reports onCreateQuoteCancelled with "estimate". For
    // edits the type alone decides. Types that are not listed send no event, but the activity
    // still finishes as cancelled.
    fun exitWithAnalytics() {
        if (viewModel.isCreate) {
            val to = viewModel.documentType

            if (viewModel.convertingQuote) {
                analytics.onCreateInvoiceFromQuoteCancelled()
            } else if (viewModel.convertingEstimate) {
                analytics.onCreateInvoiceFromEstimateCancelled()
            } else {
                when (to) {
                    DocumentType.SALES_INVOICE ->

                        analytics.onCreateInvoiceCancelled()
                    DocumentType.PURCHASE_INVOICE ->

                        analytics.onCreatePurchaseInvoiceCancelled()
                    DocumentType.SALES_CREDIT_NOTE ->

                        analytics.onCreateSalesCreditNoteCancelled()
                    DocumentType.QUOTE, DocumentType.SALES_ESTIMATE ->

                        analytics.onCreateQuoteCancelled(
                                if (to == DocumentType.SALES_ESTIMATE) "estimate" else "quote")
                    DocumentType.PURCHASE_CORRECTIVE_INVOICE ->

                        analytics.onCreatePurchaseCInvoiceCancelled()
                    DocumentType.SALES_CORRECTIVE_INVOICE ->

                        analytics.onCreateCInvoiceCancelled()
                    else -> { /* No action required */
                    }
                }
            }

        } else {
            when (viewModel.documentType) {
                DocumentType.SALES_INVOICE ->

                    analytics.onEditInvoiceCancelled()
                DocumentType.PURCHASE_INVOICE ->

                    analytics.onEditPurchaseInvoiceCancelled()
                DocumentType.SALES_CREDIT_NOTE ->

                    analytics.onEditSalesCreditNoteCancelled()
                DocumentType.QUOTE ->

                    analytics.onEditQuoteCancelled()
                DocumentType.PURCHASE_CORRECTIVE_INVOICE ->

                    analytics.onEditPurchaseCInvoiceCancelled()
                DocumentType.SALES_CORRECTIVE_INVOICE ->

                    analytics.onEditCInvoiceCancelled()
                DocumentType.SALES_ESTIMATE ->

                    analytics.onEditEstimateCancelled()
                else -> { /* No action required */
                }
            }
        }

        // The result is RESULT_CANCELED on every path through this method.
        setResult(RESULT_CANCELED)
        finish()
    }

    // The JVM name differs because the countryCode property already generates a getCountryCode()
    // getter with the same signature.
    @JvmName("countryCodeOf")
    fun getCountryCode(): Country.Code = countryCode

    // The filter is forwarded unchanged to the attachments view.
    fun setAttachmentsFilter(filter: String) {
        binding.attachmentsView.setAttachmentsFilter(filter)
    }

    // Only RESULT_OK results are handled. Attachment request codes go to the attachments view
    // first. The other codes match the launches on this screen: 700 for an edited line from
    // onEditItem, 701 for a new line, 710 and 711 for the document and delivery addresses, 888 for
    // the corrective reason, 889 for the tax region and 900 for the quote or estimate type. A
    // missing or mistyped extra is ignored through the safe casts.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (AttachmentsView.requestCodes.contains(requestCode)) {
                binding.attachmentsView.onActivityResult(requestCode, resultCode, data)

            } else when (requestCode) {
                720 -> {
                    (data?.getSerializableExtra("CARRIAGE_DATA") as? CarriageData?)?.let {
                        viewModel.setCarriage(it)
                    }
                }
                700 -> {
                    (data?.getSerializableExtra("LINE_ITEM_DATA") as? LineItemData?)?.let {
                        viewModel.editedLineItem(it)
                    }
                }
                701 -> {
                    (data?.getSerializableExtra("LINE_ITEM_DATA") as? LineItemData?)?.let {
                        viewModel.addLineItem(it)
                    }
                }
                711 -> {
                    (data?.getSerializableExtra("address_config") as? DocumentAddressResult?)?.let {
                        // A result without a delivery setting is stored as a CUSTOM address
                        // source.
                        viewModel.setDeliveryAddress(it.address, it.deliverySetting ?: AddressSource.CUSTOM)
                    }
                }
                710 -> {
                    (data?.getSerializableExtra("address_config") as? DocumentAddressResult?)?.let {
                        viewModel.setDocumentAddress(it.address)
                    }
                }
                888 -> {
                    data?.let {
                        // The chosen key is handed on as-is; this screen does not check it.
                        viewModel.setCorrectiveReason(it.getChosenKey())
                    }
                }
                889 -> {
                    data?.getStringExtra("chosenKey")?.let {
                        viewModel.setTaxAddressRegion(it)
                    }
                }
                900 -> {
                    data?.let {
                        // valueOf throws if the key is not a DocumentType name. The keys offered
                        // by openTermsOptions are type.name values, so a pick from that list
                        // always parses.
                        viewModel.setQuoteEstimateType(DocumentType.valueOf(it.getChosenKey()))
                    }
                }

                492 -> {
                    data?.getStringExtra("9nyctshkufhskdf")?.let {
                        // Stores the returned contact id in the view model.
                        viewModel.setContactId(it)
                    }
                }
            }
        }
    }

    // Returns silently when the lines or the document data have not loaded yet. The position must
    // be a valid index into the loaded lines, or get throws.
    override fun onEditItem(position: Int) {
        val line = (viewModel.lines.value?.get(position)) ?: return
        val doc = viewModel.documentData.value ?: return

        with(line.line) {

            // The line editor receives both the whole document and the line. Its result comes back
            // as request code 700 and replaces the line through editedLineItem.
            val intent = Intent(this@CreateDocumentActivity, CreateLineItemActivity::class.java)
            intent.putExtra("DOCUMENT_DATA", doc)
            intent.putExtra("LINE_ITEM_DATA", this)

            startActivityForResult(intent, 700)
        }
    }

    // Hides the offline bar, enables saving through the menu refresh, and enables the delete
    // button.
    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        online = true
        invalidateOptionsMenu()
        binding.deleteButton.setOnline(true)
    }

    // Marks the screen offline after the base class shows the bar, then disables save and delete.
    override fun showOfflineBar() {
        super.showOfflineBar()
        online = false
        invalidateOptionsMenu()
        binding.deleteButton.setOnline(false)
    }

    /** The dialogs report their confirming button through onCancelled (actiondialog.ActionDialogButtonListener). */
    override fun onCancelled(dialogId: String) = onPositiveAction(dialogId)

    // Shows the edit and delete options for the line at this position.
    fun openLineItemOptions(position: Int) = LineItemOptionsLambda(this).invoke(position)

    /** The date row: the document date picker. */
    fun onDateClicked() = viewModel.showDateDialog()

    /** The second date row: the original invoice date of a credit note, else the due date. */
    fun onDueDateClicked() =
            if (intentConfig.documentType.isCreditNote()) viewModel.showOriginalInvoiceDateDialog() else viewModel.showDueDateDialog()

    /** The quote or estimate type picker (result 900). */
    fun openTermsOptions(types: List<CreateDocumentViewModel.QuoteEstimateType>) =
            startActivityForResult(PickerActivity.createIntent(this, R.string.type,
                    types.map { it.type.name to getString(it.typeRes) }, null), 900)

    /** The tax region (province) picker (result 889). */
    fun openSupplier(regions: List<Pair<String, String>>) = PickerLaunchListener(this, regions, 1).onClick(binding.root)

    /** The corrective reason picker (result 888). */
    fun openItems(reasons: List<Pair<String, String>>) = PickerLaunchListener(this, reasons, 2).onClick(binding.root)

    // Opens the carriage editor for the given data. Its result, request code 720, comes back
    // through setCarriage.
    fun openCarriageEditor(carriage: CarriageDataView) = OpenCarriageEditor(this, carriage).invoke(binding.root)

    /** The add-line button: a new line item for this document (result 701). */
    fun handleModule(document: DocumentData?) {
        // A null document means the data has not loaded yet, and nothing opens.
        if (document != null) DispatchingClickListener(this, document).onClick(binding.root)
    }

    // The attachments view sees every dialog id first, so it can resolve its own dialogs. Then the
    // id picks the view model action. Most branches just dismiss the dialog. The zero total and
    // stock warning branches dismiss it, record the approval and then save again, in that order,
    // so the save runs only after the approval is recorded.
    fun onPositiveAction(dialogId: String) {
        binding.attachmentsView.onCancelled(dialogId)

        when (dialogId) {
            "documentChangeContactWarning" ->
                viewModel.dismissShowChangeContactDialog()
            "documentChangeConsignmentWarning" ->
                viewModel.dismissShowChangeConsignmentDialog()
            "documentEditTaxesDialog" -> {
                // The tax profile list opens on top of this screen before the region warning is
                // dismissed.
                startActivity(Intent(this, EditTaxProfileListActivity::class.java))
                viewModel.dismissInvalidTaxProfileRegionDialog()
            }
            "documentMultiCurrDialog" ->
                viewModel.dismissMulticurrencyDialog()
            "documentInvalidContactChangeDialog" ->
                viewModel.dismissInvalidChangeDialog()
            "documentDeleteQuoteDialog" ->
                setResult(4841).also { finish() }
            "documentDeleteErrorDialog" ->
                viewModel.dismissDeleteError()
            "documentUploadErrorDialog" ->
                viewModel.dismissUploadError()
            "documentChangeDateWarning" ->
                viewModel.dismissShowChangeDateDialog()
            "documentZeroTotalDialog" ->
                viewModel.dismissZeroTotalWarningDialog().also { viewModel.approveZeroTotal() }.also { viewModel.save() }
            "documentStockWarningDialog" -> {
                // Same order as the zero total branch: dismiss, approve adding the missing stock,
                // then save.
                viewModel.dismissStockWarningDialog()
                viewModel.approveAddMissingStock()
                viewModel.save()
            }
            "defaultPriceDialog" -> {
                // Unlike most branches, this one does not call a dismiss method itself.
                viewModel.updateDefaultPrices()
            }
            "documentTaxesChangedDialog" ->
                viewModel.dismissTaxesChangedDialog()
            "documentBlockEuVatReforms" ->
                viewModel.dismissBlockEuVatReformsDialog()
            "documentMixedHomeDestinationTaxesError" ->
                viewModel.dismissMixedHomeAndDomesticTaxesDialog()
            "documentMixedGoodsServicesError" ->
                viewModel.dismissMixedGoodsServicesDialog()
            "documentDeclineQuoteWarning" ->
                viewModel.dismissDeclineQuoteWarning()
            "tde_error_documents" ->
                viewModel.dismissSaveWithoutTaxesError()
            "tde_error_generic" ->
                viewModel.dismissTdeError()
            "confirmDeleteDialog" ->
                viewModel.run {
                    // Only some types send a delete event: draft sales invoices and sales credit
                    // notes, and non-draft purchase credit notes and purchase corrective invoices.
                    // delete() runs in every case, whether or not an event was sent.
                    if (draft.value == true) {

                        when (documentType) {
                            DocumentType.SALES_INVOICE -> analytics.onDeleteDraftInvoiceStarted()
                            DocumentType.SALES_CREDIT_NOTE -> analytics.onDeleteDraftScreditStarted()
                            else -> { /* No action required */
                            }
                        }
                    } else {

                        when (documentType) {
                            DocumentType.PURCHASE_CREDIT_NOTE -> analytics.onDeletePcnStarted()
                            DocumentType.PURCHASE_CORRECTIVE_INVOICE -> analytics.onDeletePurchaseCInvoiceStarted()
                            else -> { /* No action required */
                            }
                        }
                    }

                    delete()
                }
        }
    }

    // The attachments view again sees the id first. Dialogs not listed here do nothing on the
    // negative button.
    override fun onNegativeAction(dialogId: String) {
        binding.attachmentsView.onNegativeAction(dialogId)

        when (dialogId) {
            "documentEditTaxesDialog" -> {
                // Declining the tax edit clears the chosen contact and then dismisses the region
                // warning.
                viewModel.clearContact().also {
                    viewModel.dismissInvalidTaxProfileRegionDialog()
                }
            }
            "documentZeroTotalDialog" ->
                viewModel.dismissZeroTotalWarningDialog()
            "documentDeleteQuoteDialog" ->
                viewModel.dismissUploadError()
            "documentStockWarningDialog" ->
                viewModel.dismissStockWarningDialog()
            "defaultPriceDialog" -> {
                // The decline path dismisses the dialog and leaves the prices unchanged.
                viewModel.dismissDefaultPriceDialog()
            }
        }
    }

    // Forwards the document date picker's events to the view model
    inner class DateDialogListener : DatePickerListener {

        /**
         * Cancelling only closes the picker, and the stored date stays as it was.
         */
        override fun onDialogCancelled() {
            viewModel.dismissDateDialog()
        }

        /**
         * The accepted date is stored before the dialog state is cleared.
         */
        override fun onDateAccepted(date: String) {
            viewModel.setDate(date)
            viewModel.dismissDateDialog()
        }

        override fun onDateSelected(iso: String) {
            // Called while the user is still picking, to track the current selection before it is
            // accepted.
            viewModel.updateSelectedDate(iso)
        }
    }

    // Forwards the due date picker's events to the view model
    inner class DueDateDialogListener : DatePickerListener {

        /**
         * Cancelling only closes the picker, and the due date stays as it was.
         */
        override fun onDialogCancelled() {
            viewModel.dismissDueDateDialog()
        }

        /**
         * The due date is stored, then the picker is dismissed.
         */
        override fun onDateAccepted(date: String) {
            viewModel.setDueDate(date)
            viewModel.dismissDueDateDialog()
        }

        override fun onDateSelected(iso: String) {
            // Tracks the due date selection before it is accepted.
            viewModel.updateSelectedDueDate(iso)
        }
    }

    // Forwards the original invoice date picker's events to the view model
    inner class OriginalInvoiceDateDialogListener : DatePickerListener {

        /**
         * Used only for credit notes, since only they observe this picker's stream.
         */
        override fun onDialogCancelled() {
            viewModel.dismissOriginalInvoiceDateDialog()
        }

        /**
         * The original invoice date is stored, then the picker is dismissed.
         */
        override fun onDateAccepted(date: String) {
            viewModel.setOriginalInvoiceDate(date)
            viewModel.dismissOriginalInvoiceDateDialog()
        }

        override fun onDateSelected(iso: String) {
            // Tracks the original invoice date selection before it is accepted.
            viewModel.updateSelectedOriginalInvoiceDate(iso)
        }
    }

    // Every other banner state is ignored.
    override fun onStatusChanged(state: ContextualBanner.BannerState) {
        if (state == ContextualBanner.BannerState.DISMISSED) {
            viewModel.dismissContextualMessage()
        }
    }

    // Each callback passes the filename or id straight to the view model, which holds the
    // attachment list.
    inner class AttachmentListener : AttachmentsView.AttachmentsChangedListener {
        override fun onAttachmentVisibilityChanged(filename: String, visible: Boolean) {
            viewModel.setAttachmentVisibility(filename, visible)
        }

        override fun onAttachmentDeleted(id: String) {
            viewModel.deleteAttachment(id)
        }

        override fun onAttachmentAdded(attachment: Attachment) {
            viewModel.addAttachment(attachment)
        }
    }

    // Static launch helpers plus the text mapping for offline and server errors.
    companion object {
        /**
         * x and y are stored as the reveal coordinates. The type is stored by its enum name, and
         * the id is added only when it is non-null, so a null id leaves that extra absent.
         */
        fun createIntent(
                context: Context,
                x: Int,
                y: Int,
                documentType: DocumentType,
                id: String?,
                isInitialiseCIFromScratch: Boolean

        ): Intent =
                Intent(context, CreateDocumentActivity::class.java).apply {
                    putExtra("revealX", x)
                    putExtra("revealY", y)
                    putExtra("ark9op4sv8qrt1", documentType.name)
                    id?.let {
                        putExtra("imqw876xcvjmi", it)
                    }
                    // Always written, so a missing flag never reaches the reader from this helper.
                    putExtra("isCorrectiveInvoiceFromScratch", isInitialiseCIFromScratch)
                }

        /** Opens the document for editing; the extras are the ones CreateDocumentIntentData reads. */
        fun startActivityForEditResult(activity: Activity, documentId: String, documentType: DocumentType, requestCode: Int) =
                activity.startActivityForResult(Intent(activity, CreateDocumentActivity::class.java)
                        .putExtra("ark9op4sv8qrt1", documentType.name)
                        .putExtra("bkjfieukjsdf", documentId), requestCode)

        /** A corrective invoice of the given invoice (the original invoice id that the corrective logic reads). */
        fun startActivityForNewCorrectiveInvoice(activity: Activity, documentType: DocumentType, x: Int, y: Int,
                                                 invoiceId: String?, fromScratch: Boolean, requestCode: Int) =
                activity.startActivityForResult(createIntent(activity, x, y, documentType, null, fromScratch)
                        .putExtra("intent_create_credit_note_invoice_id", invoiceId), requestCode)

        /**
         * Starts a new document of the given type, prefilled from the existing document's id
         * through the copy extras.
         */
        fun startActivityForCopy(activity: Activity, documentType: DocumentType, documentId: String, requestCode: Int) =
                activity.startActivityForResult(Intent(activity, CreateDocumentActivity::class.java)
                        .putExtra("ark9op4sv8qrt1", documentType.name)
                        .putExtra("intent_create_copy", true)
                        .putExtra("intent_create_copy_id", documentId), requestCode)

        /** A credit note of the given type against the invoice. */
        fun startActivityForEditCreditNoteResult(activity: Activity, invoiceId: String, creditNoteType: DocumentType, requestCode: Int) =
                activity.startActivityForResult(Intent(activity, CreateDocumentActivity::class.java)
                        .putExtra("ark9op4sv8qrt1", creditNoteType.name)
                        .putExtra("intent_create_credit_note_for_invoice", true)
                        .putExtra("intent_create_credit_note_invoice_id", invoiceId), requestCode)

        /** A sales invoice made from the quote or estimate. */
        fun startActivityForConvertQuote(activity: Activity, isQuote: Boolean, isEstimate: Boolean, quoteId: String,
                                         copyNotes: Boolean, requestCode: Int) =
                activity.startActivityForResult(Intent(activity, CreateDocumentActivity::class.java)
                        .putExtra("ark9op4sv8qrt1", DocumentType.SALES_INVOICE.name)
                        .putExtra("intent_convert_quote", isQuote)
                        .putExtra("intent_convert_estimate", isEstimate)
                        .putExtra("intent_convert_quote_id", quoteId)
                        .putExtra("intent_convert_quote_notes", copyNotes), requestCode)

        /**
         * When the message is not user facing, or already equals the default offline text, it
         * returns the offline title and text. Otherwise known server messages are matched by
         * case-sensitive prefix and replaced with localized text. Example: "Must not be greater
         * than 50.00" replaces both the title and the message, while the stock message keeps the
         * caller's title. Any other message is returned unchanged.
         */
        fun getOfflineErrorMessage(context: Context, currentMessageTitle: String?,
                                   currentMessage: String, userFacing: Boolean): Pair<String?, String> {
            // The localized offline text, used both as the fallback and to detect a message that
            // is already the default.
            val default = context.getString(R.string.message_cannot_create_offline)

            if (!userFacing || currentMessage == default) {

                return Pair(
                        context.getString(R.string.message_cannot_create_offline_title),
                        default
                )

            }

            // The two "greater than" prefixes start differently, so at most one of them can match
            // a given message.
            return if (currentMessage.startsWith("One or more of your stock items")) {
                Pair<String?, String>(
                        currentMessageTitle,
                        context.resources.getString(R.string.message_invoice_error_out_of_stock)
                )

            } else if (currentMessage.startsWith("A Credit Total must not be greater than")) {
                Pair<String?, String>(
                        currentMessageTitle,
                        context.resources.getString(R.string.message_credit_total_cannot_exceed_outstanding_balance)
                )

            } else if (currentMessage.startsWith("Must not be greater than")) {
                Pair<String?, String>(
                        context.getString(R.string.message_credit_note_outstanding_too_big_error_title),
                        context.getString(R.string.message_credit_note_outstanding_too_big_error_description)
                )

            } else {
                // An unmatched message keeps its original title and text.
                Pair<String?, String>(
                        currentMessageTitle,
                        currentMessage
                )
            }
        }
    }
}

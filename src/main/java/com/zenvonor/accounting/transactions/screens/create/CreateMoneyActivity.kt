/*
 * Runs the screen for creating or editing a money transaction of the type carried in the launching
 * intent. onCreate parses that intent, injects dependencies, builds the view model and binds it to
 * the layout, then attaches one observer to each view-model LiveData. User actions reach the view
 * model along three paths: data-binding listeners, dialog callbacks keyed by dialog id, and picker
 * results keyed by request code in onActivityResult. saveEnabled is shared state: connectivity
 * callbacks set it, and onPrepareOptionsMenu copies it onto the save item. Everything after
 * onCreate relies on its lateinit fields, so the view model and binding must exist before any
 * listener or observer fires.
 */
package com.zenvonor.accounting.transactions.screens.create

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.activity.CoroutineActivity
import app.options.ItemOptionsDialog
import app.attachments.AttachmentSourceSheet
import app.money.CreateMoneyObserver2
import app.money.CreateMoneyObserver
import app.money.CreateMoneyViewModelFactory
import app.money.IntentConfiguration
import app.money.TaxOptionsFactory
import app.money.ActivityClickListener
import app.money.accentColorFor
import app.network.ConnectionType
import app.subscription.SessionManager
import app.databinding.CreateMoneyBinding
import app.taxes.rates.PaymentLineData
import app.util2.getChosenKey
import app.util2.setBackNavigation
import app.util2.setCloseNavigation
import util.setCountryCodeRecursively
import app.settings.AppSettings
import scrolling.DelayedRunnable
import androidx.lifecycle.Observer
import display.CurrencyFormatter
import actiondialog.ModalWaitDialog
import datepicker.DatePickerController
import datepicker.DatePickerListener
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.screens.views.AttachmentViewMode
import com.zenvonor.accounting.attachments.screens.views.AttachmentsView
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.screens.create.CreateContactActivity
import com.zenvonor.accounting.contacts.screens.selectcontact.SelectContactActivity
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.attachfield.AttachFieldView
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.screens.activity.EditTaxProfileListActivity
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.theme
import com.zenvonor.accounting.transactions.screens.paymentline.CreatePaymentLineActivity
import com.zenvonor.accounting.transactions.screens.views.EditPaymentLinesView
import io.realm.RealmConfiguration
import javax.inject.Inject

/**
 * Besides the activity role, it receives item-option, attachment-source and contextual-banner
 * callbacks, and forwards most of them to the view model or to the attachments view.
 */
class CreateMoneyActivity
    : CoroutineActivity(),
    ItemOptionsDialog.OptionListener,
    AttachmentSourceSheet.AttachmentsSheetListener,
    ContextualBanner.StatusListener {

    // These are filled by applicationComponent.inject in onCreate. Reading any of them before that
    // call throws UninitializedPropertyAccessException.
    @Inject lateinit var accountingApi: DocumentApiService
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var countryCode: Country.Code
    @Inject lateinit var financialSettings: FinancialSettings
    @Inject lateinit var config: RealmConfiguration

    // Built from the launching intent in onCreate. Its transactionType picks the theme, the tax
    // options, the amount accent colour and which analytics events are sent.
    lateinit var intentConfig: IntentConfiguration
    lateinit var dialogHelper: ModalWaitDialog
    lateinit var viewModel: CreateMoneyViewModel
    lateinit var binding: CreateMoneyBinding
    // Starts false and changes only in onConnectionRestored (true) and showOfflineBar (false). The
    // save action therefore stays disabled until a restored-connection callback arrives.
    var saveEnabled: Boolean = false
    // Nullable so that onDestroy can dismiss a picker only when one was set.
    var datePicker: DatePickerController? = null

    // Each observer pairs this activity with an integer. Across all CreateMoneyObserver fields the
    // integers 0 to 29 occur once each, and across all CreateMoneyObserver2 fields 0 to 4 occur
    // once each. No two fields share both a class and a number. The observers are built as field
    // initializers but are attached only in onCreate.
    val initializedObserver = CreateMoneyObserver(this, 0)
    val toolbarTitleObserver = CreateMoneyObserver(this, 11)
    val dateObserver = CreateMoneyObserver(this, 22)
    val waitingDialogObserver = CreateMoneyObserver(this, 28)
    val contextualMessageObserver = CreateMoneyObserver(this, 29)

    val dateChangedDialogObserver = CreateMoneyObserver2(this, 0)
    val contactChangedDialogObserver = CreateMoneyObserver2(this, 1)
    val addressErrorDialogObserver = CreateMoneyObserver2(this, 2)
    val taxRegionsObserver = CreateMoneyObserver2(this, 3)
    val multiCurrencyDialogObserver = CreateMoneyObserver2(this, 4)
    val drcBlockedDialogObserver = CreateMoneyObserver(this, 1)
    val overseasDialogObserver = CreateMoneyObserver(this, 2)
    val totalEditableObserver = CreateMoneyObserver(this, 3)
    val recargoDialogObserver = CreateMoneyObserver(this, 4)
    val importerDialogObserver = CreateMoneyObserver(this, 5)
    val vatRegisteredDialogObserver = CreateMoneyObserver(this, 6)
    val taxesChangedDialogObserver = CreateMoneyObserver(this, 7)
    val editTaxesDialogObserver = CreateMoneyObserver(this, 8)
    val uploadedTransactionObserver = CreateMoneyObserver(this, 9)
    val uploadErrorObserver = CreateMoneyObserver(this, 10)
    val deletedTransactionObserver = CreateMoneyObserver(this, 12)
    val deleteErrorObserver = CreateMoneyObserver(this, 13)
    val contactStateObserver = CreateMoneyObserver(this, 14)

    val paymentMethodsObserver = CreateMoneyObserver(this, 15)
    val ledgerAccountsObserver = CreateMoneyObserver(this, 16)
    val taxRatesObserver = CreateMoneyObserver(this, 17)
    val sourceAccountsObserver = CreateMoneyObserver(this, 18)
    val destAccountsObserver = CreateMoneyObserver(this, 19)
    val showAccountDestObserver = CreateMoneyObserver(this, 20)

    // @JvmField exposes this as a plain field with no getter. Selecting a date only updates the
    // pending selection. Accepting it stores the date and then closes the dialog. Cancelling
    // closes the dialog and leaves the stored date unchanged.
    @JvmField
    val dateListener = object : DatePickerListener {
        override fun onDateSelected(selectedDate: String) = viewModel.updateSelectedDate(selectedDate)
        override fun onDateAccepted(acceptedDate: String) {
            viewModel.setDate(acceptedDate)
            viewModel.dismissDateDialog()
        }

        override fun onDialogCancelled() = viewModel.dismissDateDialog()
    }
    val dateDialogObserver = CreateMoneyObserver(this, 21)
    val transactionDataObserver = CreateMoneyObserver(this, 23)
    val paymentLinesObserver = CreateMoneyObserver(this, 24)
    val attachmentsObserver = CreateMoneyObserver(this, 25)

    @JvmField
    val paymentLinesListener = object : EditPaymentLinesView.PaymentLineOptionsListener {
        override fun onOptionsClick(lineNumber: Int, location: Point) {
            val dialog = ItemOptionsDialog.newInstance(lineNumber, location)
            dialog.show(supportFragmentManager, "Line Item Option")
        }
    }

    @JvmField
    val attachmentsListener = object : AttachmentsView.AttachmentsChangedListener {
        override fun onAttachmentVisibilityChanged(attachmentId: String, visible: Boolean) = Unit
        override fun onAttachmentAdded(attachment: Attachment) = viewModel.addAttachment(attachment)
        override fun onAttachmentDeleted(attachmentId: String) = viewModel.deleteAttachment(attachmentId)
    }

    @JvmField
    val attachFieldListener = object : AttachFieldView.AttachFieldListener {
        // Clearing only resets the contact in the view model and opens no screen.
        override fun onClearClicked(attachFieldView: AttachFieldView) = viewModel.clearContact()
        // A tap on the field opens the contact picker with request code 6; its result is handled
        // in onActivityResult.
        override fun onFieldClicked(attachFieldView: AttachFieldView) {
            startActivityForResult(
                SelectContactActivity.createIntent(
                    this@CreateMoneyActivity,
                    true,
                    viewModel.getContactType().name,
                    ""
                ),
                6
            )
        }
    }

    // The Boolean value is ignored. invalidateAll makes every binding expression re-evaluate, so
    // field error states redraw each time showErrors emits.
    val showErrorsObserver = Observer<Boolean> { binding.invalidateAll() }
    val tdeErrorObserver = CreateMoneyObserver(this, 26)
    val saveWithoutTaxesErrorObserver = CreateMoneyObserver(this, 27)

    // Hides the offline bar and enables save. invalidateOptionsMenu causes onPrepareOptionsMenu to
    // run again, which applies the new saveEnabled.
    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout()?.let {
            it.setOfflineBarVisible(false)
        }
        saveEnabled = true
        invalidateOptionsMenu()
    }

    // Mirrors onConnectionRestored: save is disabled while the offline bar shows.
    override fun showOfflineBar() {
        super.showOfflineBar()
        saveEnabled = false
        invalidateOptionsMenu()
    }

    override fun onAddOptionSelected(optionId: String) {
        binding.attachmentsView.onAddOptionSelected(optionId)
    }

    override fun scrollToTop() {
        // Scrolling waits 300 ms after posting to the scroll view rather than running at once.
        binding.scrollView.postDelayed(DelayedRunnable(binding.scrollView), 300)
    }

    override fun getScrollView(): ScrollView {
        return binding.scrollView
    }

    // The position is the line number the options dialog was opened with.
    override fun onDeleteItem(position: Int) {
        viewModel.deleteLine(position)
    }

    // Nothing happens if the payment lines or the transaction data have not been emitted yet.
    // Otherwise the line editor opens with both values, and its result returns under request code
    // 8 to editedLineItem.
    override fun onEditItem(position: Int) {
        val paymentLine = viewModel.paymentLines.value?.get(position)
        val transactionData = viewModel.transactionData.value
        if (paymentLine != null && transactionData != null) {
            val intent = Intent(this, CreatePaymentLineActivity::class.java)
            intent.putExtra("TRANSACTION_DATA", transactionData)
            intent.putExtra("PAYMENT_LINE_DATA", paymentLine.line)
            startActivityForResult(intent, 8)
        }
    }

    // The attachments view sees every dialog callback first, because it handles its own dialog
    // ids. Only the tax-edit and address-error dialogs then need to be dismissed in the view
    // model.
    override fun onNegativeAction(dialogId: String) {
        binding.attachmentsView.onNegativeAction(dialogId)
        if (dialogId == "editTaxesDialog") {
            viewModel.dismissEditTaxesDialog()
        } else if (dialogId == "editAddressDialog") {
            viewModel.dismissAddressErrorDialog()
        }
    }

    override fun onStatusChanged(status: ContextualBanner.BannerState) {
        // Only a dismissed banner is reported. Other banner states leave the contextual message in
        // place.
        if (status == ContextualBanner.BannerState.DISMISSED) {
            viewModel.dismissContextualMessage()
        }
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return binding.toolbarStatusLayout
    }

    // Attachment request codes are routed before the result check, so the attachments view also
    // sees cancelled or data-less results. The other codes map to pickers launched from this
    // screen: 10 is the payment method, 1 the source account, 2 the destination account, 3 the tax
    // rate, 4 the ledger account, 9 the tax region, 6 the contact picker, 7 a new line, 8 an
    // edited line and 100 a newly created contact.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode in AttachmentsView.requestCodes) {
            binding.attachmentsView.onActivityResult(requestCode, resultCode, data)
            return
        }
        // For example, backing out of the tax-rate picker returns RESULT_CANCELED with code 3.
        // That is ignored here and the current tax rate stays.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            10 -> viewModel.setPaymentMethod(data.getChosenKey())
            1 -> viewModel.setAccountSource(data.getChosenKey())
            2 -> viewModel.setAccountDest(data.getChosenKey())
            3 -> viewModel.setTaxRate(data.getChosenKey())
            4 -> viewModel.setLedgerAccount(data.getChosenKey())
            9 -> viewModel.setTaxAddressRegion(data.getChosenKey())
            6 -> {
                // A missing contact extra becomes an empty id rather than null.
                viewModel.setContactId(
                    data.getStringExtra("9nyctshkufhskdf") ?: "")
            }
            7 -> {
                // A missing extra, or one that is not PaymentLineData, ends handling quietly and
                // adds no line.
                val paymentLineData = data.getSerializableExtra("PAYMENT_LINE_DATA") as? PaymentLineData
                    ?: return
                viewModel.addLineItem(paymentLineData)
            }
            8 -> {
                (data.getSerializableExtra("PAYMENT_LINE_DATA") as? PaymentLineData)?.let {
                    viewModel.editedLineItem(it)
                }
            }
            // Only the new contact id reaches the view model, and a null id changes nothing. If
            // forceCustomerTypeId is present but is not a ContactType.Type constant name, valueOf
            // throws IllegalArgumentException.
            100 -> {
                val newContactId = data.getStringExtra("contactId")
                val requireAddress = data.getBooleanExtra("requireAddress", false)
                val customerType = (data.getStringExtra("forceCustomerTypeId")
                    ?: ContactType.Type.Customer.name)
                    .let { ContactType.Type.valueOf(it) }
                val requireDefault = data.getBooleanExtra("forceContactType", false)
                if (newContactId != null) {
                    viewModel.setContactId(newContactId)
                }
            }
        }
    }

    // Pairs with the "started" events sent at the end of onCreate. isCreate selects the create or
    // the edit variant. Deposits and transfers share the transfer events, and any other type sends
    // nothing.
    fun sendExitAnalytics() {
        when (intentConfig.transactionType) {
            TransactionTypeEnum.INCOME -> {
                if (viewModel.isCreate()) {
                    analytics.onCreateMoneyInCancelled()
                } else {
                    analytics.onEditMoneyInCancelled()
                }
            }
            TransactionTypeEnum.EXPENSE -> {
                if (viewModel.isCreate()) {
                    analytics.onCreateMoneyOutCancelled()
                } else {
                    analytics.onEditMoneyOutCancelled()
                }
            }
            TransactionTypeEnum.BANK_DEPOSIT, TransactionTypeEnum.BANK_TRANSFER -> {
                if (viewModel.isCreate()) {
                    analytics.onCreateTransferCancelled()
                } else {
                    analytics.onEditTransferCancelled()
                }
            }
            else -> Unit
        }
    }

    // super is not called. The activity finishes itself with RESULT_CANCELED and a fade, and the
    // cancel event is sent first. The toolbar's home item also routes here, so both exits log the
    // same way.
    override fun onBackPressed() {
        sendExitAnalytics()
        setResult(Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
    }

    // The order matters. intentConfig must exist before setTheme, because the theme comes from its
    // type. The theme is set before any layout is inflated. Injection must run before countryCode
    // and financialSettings are read for the tax options.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentConfig = IntentConfiguration(intent)
        setTheme(intentConfig.transactionType.theme())
        (application as AccountingApplication).applicationComponent.inject(this)
        setContentView(R.layout.activity_create_money)
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        // The tax options depend on country, tax registration and transaction type. The last
        // argument is passed as null.
        val taxStrategy = TaxOptionsFactory.forTransactionType(
            countryCode, financialSettings.taxRegistered, intentConfig.transactionType, null)
        // ViewModelProvider keeps an existing view model across configuration changes, so the
        // factory and its arguments are used only when no view model exists yet for this activity.
        viewModel = ViewModelProvider(
            this,
            CreateMoneyViewModelFactory(
                config,
                taxStrategy,
                countryCode,
                intentConfig,
                accountingApi,
                this.getSharedPreferences("xYBvVnqC5n", 0),
                getString(R.string.transaction_type_deposit),
                getString(R.string.transaction_type_transfer),
                getString(R.string.outside_of_canada)
            )
        )
            .get(CreateMoneyViewModel::class.java)
        // Setting lifecycleOwner lets binding expressions that read LiveData refresh when those
        // values change.
        binding = DataBindingUtil.setContentView<CreateMoneyBinding>(this, R.layout.activity_create_money).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }
        dialogHelper = ModalWaitDialog(this)
        setCountryCodeRecursively(binding.scrollView, countryCode)
        binding.paymentLinesView.apply {
            // Line details show only under the default tax strategy. Amounts use the base
            // currency.
            showDetails = viewModel.getTaxStrategy().isDefault()
            currencyCode = financialSettings.baseCurrency
            countryCode = this@CreateMoneyActivity.countryCode
        }
        // The minimum is zero formatted in the base currency and country, and it is built into the
        // amount field's error text.
        val minimumAmount = CurrencyFormatter.formatCurrency(0.0, financialSettings.baseCurrency, countryCode)
        binding.currencyField.errorMessage = getString(R.string.field_amount_must_be_greater_than_0, minimumAmount)
        binding.currencyField.setNumberTextColor(intentConfig.transactionType.accentColorFor())
        binding.attachmentsView.init(this, AttachmentViewMode.DELETABLE)
        // The title is left empty here. Create mode shows a close icon and edit mode a back icon,
        // and both are handled by the same navigation click listener.
        binding.toolbarStatusLayout.toolbar.apply {
            title = ""
            setSupportActionBar(this)
            if (viewModel.isCreate()) {
                setCloseNavigation()
            } else {
                setBackNavigation()
            }
            setNavigationOnClickListener(ActivityClickListener(this@CreateMoneyActivity, 0))
        }
        // All observers are tied to this lifecycle. LiveData delivers values only once the
        // activity is started, so the handlers run after onCreate has set up the binding, and the
        // observers are removed on destroy.
        viewModel.toolbarTitle.observe(this, toolbarTitleObserver)
        viewModel.showErrors.observe(this, showErrorsObserver)
        viewModel.contactState.observe(this, contactStateObserver)
        viewModel.showWaitingDialog.observe(this, waitingDialogObserver)
        viewModel.showAddressErrorDialog.observe(this, addressErrorDialogObserver)
        viewModel.showMulticurrencyDialog.observe(this, multiCurrencyDialogObserver)
        viewModel.showDRCBlockedDialog.observe(this, drcBlockedDialogObserver)
        viewModel.showEditTaxesDialog.observe(this, editTaxesDialogObserver)
        viewModel.showOverseasDialog.observe(this, overseasDialogObserver)
        viewModel.showVATRegisteredDialog.observe(this, vatRegisteredDialogObserver)
        viewModel.showRecargoDialog.observe(this, recargoDialogObserver)
        viewModel.showImporterDialog.observe(this, importerDialogObserver)
        viewModel.dateDialog.observe(this, dateDialogObserver)
        viewModel.showTaxesChangedDialog.observe(this, taxesChangedDialogObserver)
        viewModel.showAccountDestPicker.observe(this, showAccountDestObserver)
        viewModel.paymentMethods.observe(this, paymentMethodsObserver)
        viewModel.sourceAccounts.observe(this, sourceAccountsObserver)
        viewModel.destAccounts.observe(this, destAccountsObserver)
        viewModel.ledgerAccounts.observe(this, ledgerAccountsObserver)
        viewModel.taxRates.observe(this, taxRatesObserver)
        viewModel.taxRegions.observe(this, taxRegionsObserver)
        viewModel.transactionData.observe(this, transactionDataObserver)
        viewModel.paymentLines.observe(this, paymentLinesObserver)
        viewModel.attachments.observe(this, attachmentsObserver)
        viewModel.uploadedTransaction.observe(this, uploadedTransactionObserver)
        viewModel.uploadError.observe(this, uploadErrorObserver)
        viewModel.deletedTransaction.observe(this, deletedTransactionObserver)
        viewModel.deleteError.observe(this, deleteErrorObserver)
        viewModel.date.observe(this, dateObserver)
        viewModel.showContextualMessage.observe(this, contextualMessageObserver)
        viewModel.totalEditable.observe(this, totalEditableObserver)
        viewModel.showDateChangedDialog.observe(this, dateChangedDialogObserver)
        viewModel.showContactChangedDialog.observe(this, contactChangedDialogObserver)
        viewModel.tdeError.observe(this, tdeErrorObserver)
        viewModel.saveWithoutTaxesError.observe(this, saveWithoutTaxesErrorObserver)
        viewModel.initialized.observe(this, initializedObserver)

        // Mirrors sendExitAnalytics with the matching "started" events for create or edit.
        when (intentConfig.transactionType) {
            TransactionTypeEnum.INCOME -> {
                if (viewModel.isCreate()) {
                    analytics.onCreateMoneyInStarted()
                } else {
                    analytics.onEditMoneyInStarted()
                }
            }
            TransactionTypeEnum.EXPENSE -> {
                if (viewModel.isCreate()) {
                    analytics.onCreateMoneyOutStarted()
                } else {
                    analytics.onEditMoneyOutStarted()
                }
            }
            TransactionTypeEnum.BANK_DEPOSIT, TransactionTypeEnum.BANK_TRANSFER -> {
                if (viewModel.isCreate()) {
                    analytics.onCreateTransferStarted()
                } else {
                    analytics.onEditTransferStarted()
                }
            }
            else -> Unit
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_money, menu)
        return true
    }

    // The home item goes through onBackPressed, so it logs the cancel event and finishes. Every
    // item returns true, so the selection counts as handled.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_save -> viewModel.save()
        }
        return true
    }

    // The title and the enabled state are reapplied on each invalidateOptionsMenu, so the save
    // item always reflects the latest saveEnabled.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.action_save).apply {
            title = getString(R.string.save)
            isEnabled = saveEnabled
        }
        return true
    }

    // The attachments view is offered the callback first. For several ids this callback carries
    // the dialog's main action: the delete confirmation deletes, the tax-edit dialog opens the tax
    // profile list, and the address dialog creates a contact.
    override fun onCancelled(dialogId: String) {
        binding.attachmentsView.onCancelled(dialogId)
        when (dialogId) {
            "dateChangedWarningDialog" ->
                viewModel.dismissDateChangedDialog()
            "multiCurrencyDialog" -> viewModel.dismissMulticurrencyDialog()
            "drcBlockedDialog" -> viewModel.dismissDRCBlockedDialog()
            "overseasError" -> viewModel.dismissOverseasDialog()
            "recargoContactDialog" -> viewModel.dismissRecargoDialog()
            "importerDialog" -> viewModel.dismissImporterDialog()
            "vatRegisteredDialog" -> viewModel.dismissVATRegisteredDialog()
            "taxesChangedDialog" -> viewModel.dismissTaxesChangedDialog()
            "editTaxesDialog" -> {
                // The tax profile screen opens without a result code, so returning from it reaches
                // none of the onActivityResult branches.
                startActivity(Intent(this, EditTaxProfileListActivity::class.java))
                viewModel.dismissEditTaxesDialog()
            }
            "editAddressDialog" -> {
                // A new customer is requested only while the address-error value is still set. Its
                // result arrives as request code 100 in onActivityResult. The dialog is dismissed
                // whether or not the contact screen opened.
                if (viewModel.showAddressErrorDialog.value != null) {
                    val reqId = 100
                    // New customer contact that must have an address
                    val request = Intent(this, CreateContactActivity::class.java)
                    request.putExtra("contactId", null as String?)
                    request.putExtra("requireAddress", true)
                    request.putExtra("forceCustomerTypeId", ContactType.Type.Customer.name)
                    request.putExtra("forceContactType", false)
                    startActivityForResult(request, reqId)
                }
                viewModel.dismissAddressErrorDialog()
            }
            "contactChangedWarningDialog" -> viewModel.dismissContactChangedDialog()
            "confirmDeleteDialog" -> viewModel.delete()
            "tde_error_generic" -> viewModel.dismissTdeError()
            "tde_error_transactions" -> viewModel.dismissSaveWithoutTaxesError()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here stops a picker that is still showing from outliving the activity.
        datePicker?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission in the request is marked as asked, whether it was granted or not.
        permissions.forEach { AppSettings.setPermissionAsked(this, it, true) }
        when (requestCode) {
            20001 -> {
                // The current grant is read with checkSelfPermission instead of from grantResults.
                // The attachments view is told whether write access is available before it adds an
                // attachment.
                val writeGranted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                binding.attachmentsView.startAddAttachment(writeGranted)
            }
            30001 -> {
                // For the picker request, both write and camera grants are checked, and both flags
                // are passed so the picker can offer only the sources that can work.
                val writeGranted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                val cameraGranted = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

                binding.attachmentsView.launchPicker(writeGranted, cameraGranted)
            }
        }
    }

    companion object {
        // The Java listeners read the companion through this field.
        @JvmField val companion = this
        /**
         * The transaction type travels as its enum ordinal, so it depends on the declaration order
         * of TransactionTypeEnum. transactionId may be null.
         */
        fun createIntent(context: Context, transactionType: TransactionTypeEnum, transactionId: String?): Intent {
            val intent = Intent(context, CreateMoneyActivity::class.java)
            intent.putExtra("transactionType", transactionType.ordinal)
            intent.putExtra("transactionId", transactionId)
            return intent
        }
    }
}

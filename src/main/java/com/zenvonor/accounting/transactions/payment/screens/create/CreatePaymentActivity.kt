/*
 * Creates or edits one payment or refund linked to a document. A caller opens it through
 * startActivityForResult, which packs the extras. onCreate wraps the intent in PaymentIntentParams
 * and builds CreatePaymentViewModel through ViewModelFactory, using the Realm configuration,
 * country code and API service. LiveData observers then turn view model state into field contents,
 * pickers, dialogs and a finished result. User actions such as save, picker results, date choices,
 * dialog cancels and attachment edits are passed back into the view model. Save is enabled only
 * while online. The screen returns RESULT_OK after an upload, or RESULT_CANCELED through
 * finishWithAnalytics.
 */
package com.zenvonor.accounting.transactions.payment.screens.create

import android.Manifest
import android.app.Activity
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
import app.activity.CoroutineActivity
import actiondialog.ModalWaitDialog
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.Attachment
import com.zenvonor.accounting.attachments.screens.views.AttachmentViewMode
import com.zenvonor.accounting.attachments.screens.views.AttachmentsView
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import app.network.ConnectionType
import app.databinding.CreatePaymentBinding
import datepicker.DatePickerController
import datepicker.DatePickerData
import datepicker.DatePickerListener
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import actiondialog.ActionDialog
import app.attachments.AttachmentSourceSheet
import dialogs.showDialog
import app.util2.hideKeyboard
import dialogs.ActionDialogBuilder
import accounting.sync.ApiError
import io.realm.RealmConfiguration
import app.payment.PaymentIntentParams
import app.settings.AppSettings
import app.util2.getChosenKey
import app.util2.setBackNavigation
import util.setCountryCodeRecursively
import app.ui.listeners.ViewModelFactory

class CreatePaymentActivity : CoroutineActivity(), ActionDialog.ActionDialogListener, AttachmentSourceSheet.AttachmentsSheetListener {
    companion object {
        /**
         * Alias of the platform cancel code; finishWithAnalytics sets it for back, dismissed error
         * dialogs and deletion.
         */
        const val RESULT_CANCELED = Activity.RESULT_CANCELED

        /**
         * Opens the screen for a payment of the document, or for the stored payment paymentId;
         * expense tells the direction and refund a refund.
         */
        fun startActivityForResult(activity: Activity, documentId: String?, paymentId: String?, documentType: DocumentType?,
                                   expense: Boolean, refund: Boolean, requestCode: Int) {
            // documentType travels as its enum name, and a null type puts a null extra. This
            // intent is what onCreate later wraps in PaymentIntentParams.
            val intent = Intent(activity, CreatePaymentActivity::class.java)
                .putExtra("documentId", documentId)
                .putExtra("paymentId", paymentId)
                .putExtra("documentType", documentType?.name)
                .putExtra("expense", expense)
                .putExtra("refund", refund)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * These lateinit fields are all assigned in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CreatePaymentBinding
    lateinit var viewModel: CreatePaymentViewModel
    lateinit var waitingDialog: ModalWaitDialog
    lateinit var countryCode: Country.Code
    lateinit var accountingApi: DocumentApiService
    lateinit var config: RealmConfiguration
    lateinit var intentConfig: PaymentIntentParams
    lateinit var financialSettings: FinancialSettings
    /**
     * Created on the first date dialog event, reused for later ones, and dismissed in onDestroy.
     */
    var datePickerController: DatePickerController? = null

    /**
     * Starts false, so save stays disabled until onConnectionRestored reports a connection.
     */
    var online = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the application's component is not an
        // AppComponent.
        val appComponent = accountingApplication.appComponent as AppComponent
        this.analytics = appComponent.analyticsProvider.get()
        this.accountingApi = ApiServiceProvider.getApiService(
            appComponent.apiServiceProvider,
        )
        val crashReporter = appComponent.crashReporterProvider.get()
        val countryCode = CountryCodeProvider.getCountryCode(
            appComponent.appContext,
        )
        this.countryCode = countryCode
        this.config = appComponent.realmConfigurationProvider.get()
        this.financialSettings = appComponent.financialSettings
        val intent = getIntent()
        // Built before the factory because both the view model and the amount colour at the end of
        // onCreate read it.
        this.intentConfig = PaymentIntentParams(intent)
        setContentView(R.layout.activity_create_sales_invoice_payment)

        // ViewModelProvider keeps the view model in this activity's ViewModelStore, so a recreated
        // activity receives the same instance and the factory is not called again.
        val viewModelFactory = ViewModelFactory(
            this.config,
            this.countryCode,
            this.intentConfig,
            this.accountingApi,
        )
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        val modelProvider =
            viewModelProvider[CreatePaymentViewModel::class.java]
        this.viewModel = modelProvider
        val binding = DataBindingUtil.setContentView<CreatePaymentBinding>(
            this,
            R.layout.activity_create_sales_invoice_payment,
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // bound views.
        binding.lifecycleOwner = this
        binding.setViewModel(modelProvider)
        this.binding = binding
        this.waitingDialog = ModalWaitDialog(this)

        val scrollView = this.binding.scrollView
        // Gives the country code to every view under the scroll view.
        setCountryCodeRecursively(scrollView, this.countryCode)
        // DELETABLE mode lets the user remove attachments, which reach the view model through
        // AttachmentsListener.
        this.binding.attachmentsView.init(this, AttachmentViewMode.DELETABLE)

        // Toolbar
        this.binding.toolbarStatus.toolbar.title = ""
        setSupportActionBar(this.binding.toolbarStatus.toolbar)
        this.binding.toolbarStatus.toolbar.setBackNavigation()

        // Routed through onBackPressed so a toolbar tap also hides the keyboard and logs the
        // cancel event.
        this.binding.toolbarStatus.toolbar.setNavigationOnClickListener {
            this@CreatePaymentActivity.onBackPressed()
        }

        // The observer properties below are initialised when the object is constructed, before
        // onCreate runs, so none of them is null when registered here.
        this.viewModel.toolbarTitle.observe(this, this.toolbarTitleObserver)
        this.viewModel.showErrors.observe(this, offlineStatus)
        this.viewModel.showWaitingDialog.observe(this, waitingDialogObserver)
        this.viewModel.showDocumentNotFoundErrorDialog.observe(
            this,
            documentNotFoundObserver,
        )
        this.viewModel.showContactMissingErrorDialog.observe(
            this,
            contactMissingObserver,
        )
        this.viewModel.dateDialog.observe(this, dateDialogObserver)
        this.viewModel.paymentMethods.observe(this, paymentMethodsObserver)
        this.viewModel.accounts.observe(this, accountsObserver)
        this.viewModel.uploadedPayment.observe(this, uploadedPaymentObserver)
        this.viewModel.uploadError.observe(this, uploadErrorObserver)
        this.viewModel.deletedPayment.observe(this, deletedPaymentObserver)
        this.viewModel.deleteError.observe(this, deleteErrorObserver)
        this.viewModel.date.observe(this, dateObserver)
        this.viewModel.amountErrorMessage.observe(this, amountErrorObserver)
        this.viewModel.attachments.observe(this, attachmentsObserver)
        this.viewModel.initialized.observe(this, initializedObserver)

        val amountField = this.binding.amountField
        // Expense payments use the money-out colour and incoming ones the money-in colour.
        val textColor = if (this.intentConfig.expense) {
            R.color.money_out_accent
        } else {
            R.color.money_in_accent
        }
        amountField.setNumberTextColor(textColor)
    }

    /**
     * The attachments view receives every cancelled dialog id first. The ids below are the ones
     * this screen's dialogs set, and any other id does nothing here. The not-found dialogs close
     * the whole screen, while the error dialogs only clear their view model flag.
     */
    override fun onCancelled(dialogId: String) {
        this.binding.attachmentsView.onCancelled(dialogId)
        when (dialogId) {
            "paymentDocumentNotFound" -> {
                this.viewModel.dismissDocumentNotFoundErrorDialog()
                this.finishWithAnalytics()
            }

            "paymentContactNotFound" -> {
                this.viewModel.dismissContactMissingErrorDialog()
                this.finishWithAnalytics()
            }

            "confirmDeleteDialog" -> {
                this.viewModel.delete()
            }

            "paymentUploadError" -> {
                this.viewModel.dismissUploadError()
            }

            "paymentDeleteError" -> {
                this.viewModel.dismissDeleteError()
            }
        }
    }

    override fun onNegativeAction(dialogId: String) {
        this.binding.attachmentsView.onNegativeAction(dialogId)
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again, which re-enables save from the
     * online flag.
     */
    override fun onConnectionRestored(connectionType: ConnectionType) {
        this.getToolbarStatusLayout()?.setOfflineBarVisible(false)
        this.online = true
        this.invalidateOptionsMenu()
        this.binding.deleteButton.setOnline(true)
    }

    /**
     * Mirrors onConnectionRestored: it disables save and the delete button while offline.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        this.online = false
        this.invalidateOptionsMenu()
        this.binding.deleteButton.setOnline(false)
    }

    override fun getScrollView(): ScrollView {
        return this.binding.scrollView
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return this.binding.toolbarStatus
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_sales_invoice_payment, menu)
        return true
    }

    /**
     * Each permission in the request is marked as requested, whether it was granted or not. Grant
     * state is re-read with checkSelfPermission instead of grantResults. Code 20001 continues
     * adding an attachment, and 30001 opens the picker with write and camera access.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (permission in permissions) {
            AppSettings.setPermissionRequested(this, permission, true)
        }
        if (requestCode == 20001) {
            val writeAccessGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
            this.binding.attachmentsView.startAddAttachment(writeAccessGranted)
        } else if (requestCode == 30001) {
            val writeAccessGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) == PackageManager.PERMISSION_GRANTED
            val cameraAccessGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
            this.binding.attachmentsView.launchPicker(writeAccessGranted, cameraAccessGranted)
        }
    }

    override fun onAddOptionSelected(reference: String) {
        this.binding.attachmentsView.onAddOptionSelected(reference)
    }

    override fun onBackPressed() {
        hideKeyboard(this.binding.root)
        this.finishWithAnalytics()
    }

    /**
     * Always returns true, so every menu item counts as handled even when no branch matches.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }

            R.id.action_save -> {
                this.viewModel.save()
            }
        }
        return true
    }

    /**
     * Runs after each invalidateOptionsMenu; the save item's enabled state always follows the
     * online flag.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val save = menu.findItem(R.id.action_save)
        save.title = getString(R.string.save)
        save.isEnabled = this.online
        return true
    }

    /**
     * Closes the date picker if one was ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        val controller = this.datePickerController
        controller?.dismiss()
    }

    /**
     * Attachment request codes go first, to the attachments view. Otherwise, codes 600 and 601
     * match those given to setItems in accountsObserver and paymentMethodsObserver. For example, a
     * RESULT_OK from 600 passes the chosen key to setAccount. Results other than RESULT_OK, or
     * with no data, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && AttachmentsView.requestCodes.contains(
                requestCode,
            )
        ) {
            this.binding.attachmentsView.onActivityResult(requestCode, resultCode, data)
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                600 -> {
                    val account = data.getChosenKey()
                    this.viewModel.setAccount(account)
                }

                601 -> {
                    val paymentMethod = data.getChosenKey()
                    this.viewModel.setPaymentMethod(paymentMethod)
                }
            }
        }
    }

    /**
     * Logs one cancel event and then finishes with RESULT_CANCELED. The event depends on the
     * payment type (CUSTOMER_RECEIPT when unset) and on whether the view model is editing. Types
     * outside the four listed log nothing but still finish.
     */
    fun finishWithAnalytics() {
        val paymentTypeId = this.viewModel.talreLiaType.value
            ?: TalreLiaTypeId.CUSTOMER_RECEIPT
        if (this.viewModel.isEdit()) {
            when (paymentTypeId) {
                TalreLiaTypeId.CUSTOMER_RECEIPT -> {
                    this.analytics.onEditPaymentCancelled()
                }

                TalreLiaTypeId.CUSTOMER_REFUND -> {
                    this.analytics.onEditRefundCancelled()
                }

                TalreLiaTypeId.VENDOR_PAYMENT -> {
                    this.analytics.onEditPurchasePaymentCancelled()
                }

                TalreLiaTypeId.VENDOR_REFUND -> {
                    this.analytics.onEditPurchaseRefundSuccess()
                }

                // ignore other values
                else -> {}
            }
        } else {
            when (paymentTypeId) {
                TalreLiaTypeId.CUSTOMER_RECEIPT -> {
                    this.analytics.onPaymentCancelled()
                }

                TalreLiaTypeId.CUSTOMER_REFUND -> {
                    this.analytics.onPaymentCancelled()
                }

                TalreLiaTypeId.VENDOR_PAYMENT -> {
                    this.analytics.onPurchasePaymentCancelled()
                }

                TalreLiaTypeId.VENDOR_REFUND -> {
                    this.analytics.onPurchasePaymentCancelled()
                }

                // ignore other values
                else -> {}
            }
        }
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Amount and account fields stay disabled until the view model reports that it has
     * initialised.
     */
    val initializedObserver = Observer<Boolean> { initialized ->
        this.binding.amountField.isEnabled = initialized
        this.binding.typeField.isEnabled = initialized
    }

    val toolbarTitleObserver = Observer { title: Int ->
        this@CreatePaymentActivity.binding.toolbarStatus.toolbar.setTitle(title)
    }

    /**
     * Deletion ends through finishWithAnalytics, so the caller receives RESULT_CANCELED, not
     * RESULT_OK.
     */
    val deletedPaymentObserver = Observer<TalreLia> { deletedPayment ->
        this.finishWithAnalytics()
    }

    /**
     * The dialog id "paymentDeleteError" makes its cancel reach onCancelled, which clears the
     * error in the view model.
     */
    val deleteErrorObserver = Observer<ApiError> { apiError ->
        val dialog = ActionDialogBuilder()
            .setTitle(R.string.payment_delete_error)
            .setMessage(apiError.message)
            .setMessageNl2br(true)
            .setPositiveButton(R.string.ok)
            .setDialogId("paymentDeleteError")
            .setTitleInline(true)
            .build()
        this.showDialog(dialog)
    }

    val accountsObserver = Observer<List<Pair<String, String>>> { accounts ->
        // The layout binds the account name to typeField (CreatePaymentBinding2), so that is the account picker.
        this.binding.typeField.setItems(accounts, 600)
    }

    /**
     * R.string.objectIsInvalid works as the no-error value. For example, posting it clears the
     * field's error, while posting any other string id shows that text under the amount.
     */
    val amountErrorObserver = Observer { errorMessage: Int ->
        if (errorMessage != R.string.objectIsInvalid) {
            this@CreatePaymentActivity.binding.amountField.errorMessage =
                this@CreatePaymentActivity.getString(
                    errorMessage,
                )
        } else {
            this@CreatePaymentActivity.binding.amountField.errorMessage = null
        }
    }

    val dateObserver = Observer<String> { s ->
        // The layout labels accountField with the date label (CreatePaymentBinding2), so it is the date field.
        this.binding.accountField.text = s
    }

    /**
     * Code 601 comes back in onActivityResult as the chosen payment method.
     */
    val paymentMethodsObserver = Observer<List<Pair<String, String>>> { paymentMethods ->
        this.binding.methodField.setItems(paymentMethods, 601)
    }

    /**
     * Successful upload returns RESULT_OK straight away, without calling finishWithAnalytics.
     */
    val uploadedPaymentObserver = Observer<TalreLia> { uploadedPayment ->
        this.setResult(Activity.RESULT_OK)
        this.finish()
    }

    /**
     * Uses the same pattern as the delete error; "paymentUploadError" routes its cancel to
     * dismissUploadError.
     */
    val uploadErrorObserver = Observer<ApiError> { apiError ->
        val dialog = ActionDialogBuilder()
            .setTitle(R.string.payment_upload_error)
            .setMessage(apiError.message)
            .setMessageNl2br(true)
            .setPositiveButton(R.string.ok)
            .setDialogId("paymentUploadError")
            .setTitleInline(true)
            .build()
        this.showDialog(dialog)
    }

    /**
     * Selecting a date only updates the pending selection. Accepting it commits the date and
     * closes the dialog, and cancelling only closes it.
     */
    inner class DateDialogListener : DatePickerListener {
        override fun onDialogCancelled() {
            this@CreatePaymentActivity.viewModel.dismissDateDialog()
        }

        override fun onDateSelected(date: String) {
            this@CreatePaymentActivity.viewModel.updateSelectedDate(date)
        }

        override fun onDateAccepted(date: String) {
            this@CreatePaymentActivity.viewModel.setDate(date)
            this@CreatePaymentActivity.viewModel.dismissDateDialog()
        }
    }

    val dateListener = DateDialogListener()

    /**
     * Only the first event builds the controller from its selected, min and max dates. Later
     * events reuse that controller and only call show, so their DatePickerData values are not
     * passed to it.
     */
    val dateDialogObserver = Observer<DatePickerData> { datePickerData ->
        if (this.datePickerController == null) {
            this.datePickerController = DatePickerController(
                this,
                datePickerData.selectedDate,
                datePickerData.minDate,
                datePickerData.maxDate,
                this.dateListener,
            )
        }
        val datePickerController = this.datePickerController ?: return@Observer
        datePickerController.show()
    }

    /**
     * true shows the modal wait dialog and false dismisses it.
     */
    val waitingDialogObserver = Observer<Boolean> { showWaitingDialog ->
        if (showWaitingDialog!!) {
            this.waitingDialog.show()
        } else {
            this.waitingDialog.dismiss()
        }
    }

    /**
     * Acts only on true. The title depends on whether an existing payment is being edited, and
     * cancelling the dialog finishes the screen.
     */
    val documentNotFoundObserver = Observer<Boolean> { showDocumentNotFoundErrorDialog ->
        if (showDocumentNotFoundErrorDialog!!) {
            val dialog = ActionDialogBuilder()
                .setTitle(
                    if (this.viewModel.isEdit()) {
                        R.string.error_document_not_found
                    } else {
                        R.string.error_new_document_not_found
                    },
                )
                .setNeutralButton(R.string.ok)
                .setTitleInline(true)
                .setDialogId("paymentDocumentNotFound")
                .build()
            this.showDialog(dialog)
        }
    }

    /**
     * The message is chosen by payment type. A null or unlisted type falls through to the
     * document-not-found text.
     */
    val contactMissingObserver = Observer<Boolean> { showContactMissingErrorDialog ->
        if (showContactMissingErrorDialog!!) {
            val errorMessage = when (this.viewModel.talreLiaType.value) {
                TalreLiaTypeId.CUSTOMER_RECEIPT -> R.string.contactIsMissingPaymentWarning

                TalreLiaTypeId.CUSTOMER_REFUND -> R.string.contactIsMissingRefundWarning

                TalreLiaTypeId.VENDOR_PAYMENT -> R.string.contactIsMissingBillPaymentWarning

                TalreLiaTypeId.VENDOR_REFUND -> R.string.contactIsMissingPurchasePaymentWarning

                else -> R.string.error_document_not_found
            }

            val dialog = ActionDialogBuilder()
                .setTitle(errorMessage)
                .setNeutralButton(R.string.ok)
                .setTitleInline(true)
                .setDialogId("paymentContactNotFound")
                .build()
            this.showDialog(dialog)
        }
    }

    /**
     * The listener is passed with every update so that changes made in the view flow back to the
     * view model.
     */
    val attachmentsObserver = Observer<List<Attachment>> { attachments ->
        this.binding.attachmentsView.setAttachments(attachments, this.attachmentsListener)
    }

    /**
     * Forwards additions and deletions to the view model; visibility changes are ignored.
     */
    inner class AttachmentsListener : AttachmentsView.AttachmentsChangedListener {
        override fun onAttachmentDeleted(attachmentId: String) {
            this@CreatePaymentActivity.viewModel.deleteAttachment(attachmentId)
        }

        override fun onAttachmentAdded(attachment: Attachment) {
            this@CreatePaymentActivity.viewModel.addAttachment(attachment)
        }

        override fun onAttachmentVisibilityChanged(attachmentId: String, visible: Boolean) {}
    }

    /**
     * It is read only when attachmentsObserver runs, not at construction, so declaring it after
     * the observer does not matter.
     */
    val attachmentsListener = AttachmentsListener()
}

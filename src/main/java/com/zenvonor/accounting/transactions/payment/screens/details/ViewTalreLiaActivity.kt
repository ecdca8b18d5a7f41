/*
 * Shows the details of one payment whose id comes from the launching intent, and opens related
 * contacts, documents, payments and the edit screen from it. onCreate gets its dependencies from
 * the application component, inflates the binding, sends toolbar menu clicks to the details view
 * and starts observing the view model's attachment query. Each onResume reads the id and origin
 * path from the intent, passes the id to the view model and rebuilds the model. If the payment
 * exists it also builds a fresh presenter that fills the view; otherwise it reports the problem
 * and finishes. The view calls back through PaymentNavigator to start other screens, and
 * onActivityResult passes edit outcomes on to this screen's caller, finishing when a delete result
 * comes back.
 */
package com.zenvonor.accounting.transactions.payment.screens.details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.R
import com.zenvonor.accounting.account.entities.isStripeAccount
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.attachments.entities.RealmAttachment
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.hasBaseCurrency
import com.zenvonor.accounting.contacts.screens.details.ContactDetailActivity
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntry
import com.zenvonor.accounting.documents.quickentry.screens.ViewQuickEntryActivity
import com.zenvonor.accounting.documents.screens.details.ViewDocumentActivity
import com.zenvonor.accounting.entities.ArtifactPath
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.transactions.payment.entities.TalreLia
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.transactions.payment.entities.Payment
import com.zenvonor.accounting.transactions.payment.screens.create.CreatePaymentActivity
import io.realm.RealmConfiguration
import io.realm.RealmResults
import app.activity.CoroutineActivity
import app.analytics.CrashReporter
import app.attachment.ScreenArgs.ScreenType
import com.zenvonor.accounting.AccountingApplication
import androidx.core.content.ContextCompat
import app.contacts.list.ContactsViewModelFactory
import app.databinding.ActivityViewTalreLiaBinding
import app.network.ConnectionType
import app.onboarding2.MenuItemClickListener
import app.payment2.PaymentDetailsModel
import app.payment2.PaymentDetailsPresenter
import app.payment2.PaymentDetailsViewImpl
import app.payment2.PaymentNavigator
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.settings.AppSettings
import app.util2.showMulticurrencyNotSupportedDialogDefault
import util.showToast
import app.util2.styleSnackbar
import accounts.list.callbacks.ScreenObserver
import actiondialog.ModalWaitDialog
import payment.contact.dispatchPaymentType

class ViewTalreLiaActivity : CoroutineActivity(), PaymentNavigator {

    private lateinit var crashReporter: CrashReporter
    private lateinit var accountingApi: DocumentApiService
    private lateinit var countryCode: Country.Code
    private lateinit var config: RealmConfiguration
    private lateinit var financialSettings: FinancialSettings

    /**
     * presenter and model are only assigned in onResume, and view in onCreate. presenter stays
     * unset if onResume takes the not-found path.
     */
    private lateinit var presenter: PaymentDetailsPresenter
    private lateinit var model: PaymentDetailsModel
    private lateinit var view: PaymentDetailsViewImpl
    lateinit var binding: ActivityViewTalreLiaBinding

    private lateinit var viewModel: ViewTalreLiaViewModel
    private lateinit var viewedFrom: ArtifactPath
    /**
     * Set when the edit screen returns result 8392. onActivityResult runs before onResume, so this
     * keeps the next onResume from reporting the deleted payment as not found.
     */
    private var paymentDeleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = (application as AccountingApplication).applicationComponent as AppComponent

        analytics = appComponent.analyticsProvider.get()
        accountingApi = ApiServiceProvider.provideAccountingApi(appComponent.apiServiceModule)
        countryCode = CountryCodeProvider.provideCountryCode(appComponent.countryCodeModule)
        crashReporter = appComponent.crashReporterProvider.get()
        financialSettings = appComponent.financialSettings()
        config = appComponent.realmConfigProvider.get()

        binding = ActivityViewTalreLiaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val waitDialog = ModalWaitDialog(this)
        view = PaymentDetailsViewImpl(binding, this, this, analytics)
        setupToolbar(binding.toolbarStatusLayout.toolbar)
        // Toolbar menu actions, including edit, are handled by the details view, not by this
        // activity.
        binding.toolbarStatusLayout.toolbar.setOnMenuItemClickListener(MenuItemClickListener(view))

        // The attachments view runs its work in this activity's coroutine scope.
        binding.attachmentsView.scope = this

        val factory = ContactsViewModelFactory(countryCode, config)
        // The factory gets the country code and Realm configuration, which match
        // ViewTalreLiaViewModel's constructor parameters.
        viewModel = ViewModelProvider(this, factory).get(ViewTalreLiaViewModel::class.java)
        // The attachment query stays idle until onResume sets paymentId, because switchMap does
        // not run until its source has a value.
        viewModel.attachments.observe(this, attachmentsObserver)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        view.activity.menuInflater.inflate(R.menu.menu_view_payment, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val editMenuItem = menu.findItem(R.id.action_edit_payment)
        view.editMenuItem = editMenuItem
        // The item is enabled only when both flags hold. For example, after showOfflineBar sets
        // editable to false, the next menu preparation disables it.
        editMenuItem?.isEnabled = view.hasPayment && view.editable
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission in the result is recorded as requested, whether it was granted or not.
        for (permission in permissions) {
            AppSettings.setPermissionRequested(this, permission, true)
        }
        // Only request 20001 goes to the attachments view. The storage grant is read again with
        // checkSelfPermission instead of from grantResults.
        if (requestCode == 20001) {
            val hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            binding.attachmentsView.onStoragePermissionResult(hasPermission)
        }
    }

    override fun onResume() {

        // A missing extra becomes an empty id. This extra and the origin path below are the two
        // keys written by the companion starter and by showViewPaymentScreen.
        val paymentId = intent.getStringExtra("gklnsfdsf") ?: ""
        viewModel.paymentId.value = paymentId
        viewedFrom = ArtifactPath(intent.getStringExtra("gkljsdforasdlnsfdsf") ?: "")
        Log.i(VIEW_CONTACT_PAYMENT_ACTIVITY, "viewedFrom: $viewedFrom")
        // The model is rebuilt on every resume, so returning from the edit screen loads the
        // payment again.
        model = PaymentDetailsModel(accountingApi, countryCode, paymentId, viewedFrom, resources, financialSettings.baseCurrency)
        // A payment that is missing only because this screen just learned it was deleted skips the
        // error report and toast.
        if (! model.hasPayment && ! paymentDeleted) {
            val message = "Couldn't find payment with id $paymentId"
            Log.e(VIEW_CONTACT_PAYMENT_ACTIVITY, message)
            crashReporter.recordException(IllegalStateException(message))
            showToast(this, R.string.message_payment_not_found)
            // super.onResume still runs on this path, as the framework requires. The presenter is
            // never created on this path.
            super.onResume()
            finish()
            return
        }
        // A new presenter is attached to the view before updateView, so the view's callbacks reach
        // the presenter for the current model.
        presenter = PaymentDetailsPresenter(model)
        view.presenter = presenter
        presenter.updateView(view)
        super.onResume()
    }

    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        view.showEmpty()
        // A deletable payment is editable. Otherwise the title gives the reason, and an inactive
        // contact wins over the account checks. For example, an active contact on a Stripe account
        // gives footer_stripe, an inactive account gives footer_inactive_account, and any other
        // case gives footer_transactions.
        if (model.isDeletable) {
            view.editable = true
        } else {
            view.editable = false
            val payment = model.payment
            val hasInactiveContact = payment?.hasInactiveContact() == true
            val transactionEdition = if (payment?.account?.isStripeAccount() == true) {
                R.string.footer_stripe
            } else if (payment?.account?.active == false) {
                R.string.footer_inactive_account
            } else R.string.footer_transactions
            view.setTitle(
                if (hasInactiveContact) R.string.footer_inactive_contact_edition
                else transactionEdition
            )
            view.setDeletable(false)
        }
    }

    /**
     * Going offline hides the empty state and turns off editing. onConnectionRestored decides
     * again when the connection returns.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        view.hideEmpty()
        view.editable = false
    }

    override fun openAllocations() {
        // A null payment or contact counts as supported. Only a contact whose hasBaseCurrency
        // returns false shows the dialog.
        val multicurrency = model.payment?.contact?.let { contact ->
            contact.hasBaseCurrency(model.apiService)
        } ?: true
        if (! multicurrency) {
            showMulticurrencyNotSupportedDialogDefault(this)
            return
        }
        // The cast assumes the loaded payment is a TalreLia. Any other Payment type would
        // throw here.
        val talreLia = this.model.payment as TalreLia
        with(analytics) {
            // Each of the four listed types records its own edit-started event. Any other type
            // records nothing.
            when (talreLia.transactionType) {
                TalreLiaTypeId.CUSTOMER_RECEIPT  -> onEditPaymentStarted()
                TalreLiaTypeId.CUSTOMER_REFUND   -> onEditRefundStarted()
                TalreLiaTypeId.VENDOR_PAYMENT    -> onEditPurchasePaymentStarted()
                TalreLiaTypeId.VENDOR_REFUND     -> onEditPurchaseRefundStarted()
                else                                   -> Unit
            }
        }

        // Non-income types open as expenses. documentId is sent explicitly as null, and paymentId
        // names the payment to edit.
        val isExpense = ! talreLia.transactionType.isIncome()
        val paymentId = talreLia.id
        val isRefund = talreLia.transactionType.isRefund()
        val intent = Intent(this, CreatePaymentActivity::class.java).apply {
            putExtra("documentId", null as String?)
            putExtra("paymentId", paymentId)
            putExtra("expense", isExpense)
            putExtra("refund", isRefund)
        }
        // The result is handled by the 5471 branch of onActivityResult.
        startActivityForResult(intent, 5471)
    }

    override fun getToolbarStatusLayout() = binding.toolbarStatusLayout

    override fun openContact(contact: Contact) {
        val contactId = contact.id
        val intent = Intent(this, ContactDetailActivity::class.java)
        // A literal 0 is passed under the same key that carries a ScreenType ordinal in
        // showViewDocumentScreen.
        intent.putExtra("489tuibriuu", 0)
        intent.putExtra("contactId", contactId)
        intent.putExtra("isSelect", false)
        intent.putExtra("salesDocumentTypeId", "")
        startActivity(intent)
    }

    override fun openDocument(document: Document) {
        // Quick entries open their own screen with only the id and type extras and request 925.
        // All other documents open ViewDocumentActivity with request 48925. onActivityResult has
        // no branch for either code.
        if (document is QuickEntry) {
            with(document) {
                showViewQuickEntryScreen(id, type)
            }
        } else {
            showViewDocumentScreen(document.id, document.type)
        }
    }

    override fun openPayment(payment: Payment) {
        // Payments that are not TalreLia are ignored.
        if (payment is TalreLia) {
            dispatchPaymentType(analytics, payment.transactionType)
            showViewPaymentScreen(payment)
        }
    }

    override fun openNewContact() {
        finish()
    }

    /**
     * Starts the View Document screen.
     *
     * @param documentId              Id of the document to view.
     * @param type                    Type of the document.
     */
    private fun showViewDocumentScreen(
        documentId: String,
        type: DocumentType
    ) {
        val intent = Intent(this, ViewDocumentActivity::class.java).apply {
            // The ordinal of ScreenType.PHONE is sent, so the receiving screen depends on the
            // enum's order.
            putExtra("489tuibriuu", ScreenType.PHONE.ordinal)
            putExtra("3t4i5gnflkfnl", documentId)
            putExtra("dfgsghsflkfnl", type.name)
            putExtra("dfasdfjkljerwe", false)
            putExtra("INTENT_PARAM_SHOW_SUCCESS_MESSAGE", false)
        }
        startActivityForResult(intent, 48925)
    }

    /**
     * Starts the View Quick Entry screen.
     *
     * @param documentId              Id of the document to view.
     * @param type                    Type of the document.
     */
    private fun showViewQuickEntryScreen(
        documentId: String,
        type: DocumentType
    ) {
        val intent = Intent(this, ViewQuickEntryActivity::class.java).apply {
            putExtra("3t4i5gnflkfnl", documentId)
            putExtra("dfgsghsflkfnl", type.name)
        }
        startActivityForResult(intent, 925)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            5471                                          -> when (resultCode) {

                Activity.RESULT_OK          -> {
                        // The flags go to this screen's caller with RESULT_OK even when both are
                        // false. The snackbar appears only when at least one is true.
                        val paymentCreated = data?.getBooleanExtra("INTENT_PAYMENT_CREATED", false)
                        val paymentUpdated = data?.getBooleanExtra("INTENT_PAYMENT_UPDATED", false)
                        val intent = Intent().apply {
                            putExtra("INTENT_PAYMENT_CREATED", paymentCreated)
                            putExtra("INTENT_PAYMENT_UPDATED", paymentUpdated)
                        }
                        setResult(Activity.RESULT_OK, intent)
                        if (paymentCreated == true || paymentUpdated == true) {
                            // The snackbar is attached to the first child of the content frame,
                            // which is the binding root set in onCreate. It shows for 4000 ms.
                            val content = findViewById<View>(android.R.id.content) as? ViewGroup
                            val rootView = content?.getChildAt(0)
                            rootView?.let {
                                Snackbar.make(rootView,
                                    rootView.resources.getText(R.string.message_saved),
                                    4000).styleSnackbar()
                            }
                        }
                }
                Activity.RESULT_CANCELED    -> Unit // Nothing to do here
                // On this result code the payment is marked deleted. This activity's own launching
                // intent, with the deletion flag added, is returned as the result, and the screen
                // closes.
                8392                        -> {
                    paymentDeleted = true
                    intent.putExtra("INTENT_PAYMENT_DELETED", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()

                }
                else                        -> Unit
            }
        }
    }

    /**
     * Opens another instance of this screen for the given payment with no origin artifact.
     * onActivityResult has no branch for 8391, so that result is ignored.
     */
    private fun showViewPaymentScreen(payment: Payment) {
        Log.d("Screenfactory", "showViewPaymentScreen: $payment")
        val context = this
        val intent = Intent(context, ViewTalreLiaActivity::class.java).apply {
            putExtra("gklnsfdsf", payment.id)
            putExtra("gkljsdforasdlnsfdsf", ArtifactPath.NO_ARTIFACT.toString())
        }
        context.startActivityForResult(intent, 8391)
    }

    /**
     * The property is initialized during construction, so it already exists when onCreate
     * registers it.
     */
    private val attachmentsObserver: Observer<Any?> =
        ScreenObserver(this)

    companion object {
        const val DEFAULT_VALUE = 0

        private const val VIEW_CONTACT_PAYMENT_ACTIVITY = "ViewTalreLiaActivity"

        /** Opens the payment [paymentId], viewed from the document at [artifactPath]. */
        fun startActivityForResult(activity: android.app.Activity, paymentId: String, artifactPath: String, requestCode: Int) {
            // Writes the same two extra keys that onResume reads.
            val intent = Intent(activity, ViewTalreLiaActivity::class.java)
            intent.putExtra("gklnsfdsf", paymentId)
            intent.putExtra("gkljsdforasdlnsfdsf", artifactPath)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

package com.zenvonor.accounting.contacts.screens.create

import actiondialog.ModalWaitDialog
import app.contacts.address.AddressPair
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import animation.AnimationEndListener
import app.activity.BaseActivity
import app.contacts.business.ContactBusinessData
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.ui.listeners.ClickListener
import app.ui.listeners.ViewModelFactory
import app.contacts.create.AddressWithData
import app.contacts.create.BusinessWithData
import app.contacts.create.ContactBannerListener
import app.contacts.create.ContactCreateObserver
import app.contacts.create.ContactIntentConfig
import app.ui.contextualmessage.ContextualMessageData
import app.databinding.ContactCreateBinding
import app.realm2.ApiServiceProvider
import app.realm2.ApplicationComponent
import app.realm2.CountryCodeProvider
import io.realm.RealmConfiguration
import app.network.ConnectionType
import accounting.sync.ApiError
import animation.ContainerAnimator
import app.util2.getChosenKey
import app.util2.hideKeyboard
import app.util2.showKeyboard

class CreateContactActivity : BaseActivity() {

    /**
     * Request codes used when starting pickers; onActivityResult matches results back to these
     * values.
     */
    enum class RequestCode(val requestCode: Int) {
        ContactType(301),
        SalesLedgerAccount(307),
        Address(308),
        BusinessDetails(309)
    }

    lateinit var api: DocumentApiService

    lateinit var countryCode: Country.Code

    lateinit var config: RealmConfiguration

    /** ViewModel that makes the connection between our UI and our logic. */
    lateinit var viewModel: CreateContactViewModel

    /** The main Binding class. Contains all UI components. */
    lateinit var binding: ContactCreateBinding

    /** Dialog used to show progress/wait dialogs to the user. */
    lateinit var modalWaitDialog: ModalWaitDialog

    /** Boolean to check if the device is online. */
    var online: Boolean = false
    /** Boolean to check if the screen is ready to save. */
    var canSave: Boolean = false



    /** Observer for changes to the visibility of the wait dialog. */
    val showWaitingDialogObserver = ContactCreateObserver(this, 0)
    /** Observer for changes in the list of available ledger accounts. */
    val ledgerAccountsObserver = ContactCreateObserver(this, 3)
    /** Observer for changes in the list of available contact types. */
    val contactTypesObserver = ContactCreateObserver(this, 4)
    /** Observer for changes to the custom business data. */
    val businessWithDataObserver = ContactCreateObserver(this, 5)
    /** Observer for changes to the custom address data. */
    val addressWithDataObserver = ContactCreateObserver(this, 6)
    /** Observer for changes to the ID of the contact once it has been uploaded. */
    val uploadedIdObserver = ContactCreateObserver(this, 7)
    /** Observer for changes to the contact deletion state. */
    val deletedObserver = ContactCreateObserver(this, 8)
    /** Observer for changes in the error responses for uploading the contact. */
    val uploadErrorObserver = ContactCreateObserver(this, 9)
    /** Observer for changes in the error responses for removing the contact. */
    val deleteErrorObserver = ContactCreateObserver(this, 10)
    /** Observer for changes in the contextual message data. */
    val showContextualMessageObserver = ContactCreateObserver(this, 11)
    /** Observer for changes to the visibility of the postal code confirmation. */
    val showPostalCodeConfirmationObserver = ContactCreateObserver(this, 1)
    /** Observer for changes in the initialization state of the ViewModel. */
    val initializedObserver = ContactCreateObserver(this, 2)

    /**
     * Restoring the connection re-enables the delete button and the save action; showOfflineBar
     * reverses both.
     */
    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
        online = true
        binding.deleteButton.setOnline(true)
        invalidateOptionsMenu()
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        online = false
        binding.deleteButton.setOnline(false)
        invalidateOptionsMenu()
    }

    override fun getScrollView() = binding.scrollView

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarStatusLayout

    /**
     * Cancelling is tracked separately for edits and new contacts, and the launching intent is
     * returned with RESULT_CANCELED.
     */
    fun closeScreen() {
        if (viewModel.isEdit) {
            analytics.onEditContactCancelled()
        } else {
            analytics.onCreateContactCancelled()
        }
        // The launching intent is passed back unchanged with the cancelled result.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onNegativeAction(dialogId: String) {
        when (dialogId) {
            CONFIRM_POSTAL_CODE_DIALOG -> viewModel.dismissPostalCodeConfirmation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == Activity.RESULT_OK && intent != null) {
            // An unknown request code falls back to ContactType, so its chosen key is passed to
            // setContactType rather than being ignored.
            val requestCodeEnum = RequestCode.values().firstOrNull { it.requestCode == requestCode } ?: RequestCode.ContactType
            when (requestCodeEnum) {
                RequestCode.ContactType -> viewModel.setContactType(intent.getChosenKey())
                RequestCode.SalesLedgerAccount -> viewModel.setLedgerAccount(intent.getChosenKey())
                // A missing or wrongly typed address extra returns from the whole method, leaving
                // the view model unchanged.
                RequestCode.Address -> viewModel.setAddress(
                    intent.getSerializableExtra("ADDRESS_DATA") as? AddressPair ?: return
                )
                RequestCode.BusinessDetails -> viewModel.setBusinessData(
                    intent.getSerializableExtra("CONTACT_BUSINESS_DATA") as? ContactBusinessData ?: return
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pull the dependencies of this screen from the application component.
        val appComponent = (application as AccountingApplication).applicationComponent as ApplicationComponent
        analytics = appComponent.analyticsProvider.get()
        api = ApiServiceProvider.provideApiService(appComponent.apiModule)
        countryCode = CountryCodeProvider.provideCountryCode(appComponent.countryModule)
        // The API service and country code are taken from their modules before injectAll, and the
        // Realm configuration is read after it.
        appComponent.inject(this)
        config = appComponent.realmConfigurationProvider.get()

        modalWaitDialog = ModalWaitDialog(this)

        // This form is used both for creating a new contact and for editing an existing one.
        val intentConfig = ContactIntentConfig(intent)

        // The factory carries the Realm configuration, country code, intent settings and API, so
        // the view model is built with the same values for both creating and editing.
        val factory = ViewModelFactory(config, countryCode, intentConfig, api)
        viewModel = ViewModelProvider(this, factory).get(CreateContactViewModel::class.java)

        // The binding gets this activity as lifecycle owner so data-bound views follow the view
        // model's live data.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_contact)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.contextualBanner.setContextualBannerStatusListener(ContactBannerListener(this))

        // Each live value is observed with this activity as owner, so updates stop when the screen
        // is destroyed.
        viewModel.showWaitingDialog.observe(this, showWaitingDialogObserver)

        viewModel.showContextualMessage.observe(this, showContextualMessageObserver)

        viewModel.uploadedId.observe(this, uploadedIdObserver)
        viewModel.deleted.observe(this, deletedObserver)

        viewModel.addressWithData.observe(this, addressWithDataObserver)
        viewModel.businessWithData.observe(this, businessWithDataObserver)

        viewModel.ledgerAccounts.observe(this, ledgerAccountsObserver)
        viewModel.contactTypes.observe(this, contactTypesObserver)

        viewModel.uploadError.observe(this, uploadErrorObserver)
        viewModel.deleteError.observe(this, deleteErrorObserver)
        viewModel.showErrors.observe(this, offlineStatus)

        viewModel.showPostalCodeConfirmation.observe(this, showPostalCodeConfirmationObserver)
        // The initialized state is observed last, after all other observers are registered.
        viewModel.initialized.observe(this, initializedObserver)

        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)

        val toolBar = binding.toolbarStatusLayout.toolbar
        // The title is cleared before setSupportActionBar and set again afterwards from the edit
        // flag.
        toolBar.title = ""
        setSupportActionBar(toolBar)

        // Title depends on whether an existing contact is edited or a new one is created.
        toolBar.setTitle(if (viewModel.isEdit) R.string.title_edit_contact else R.string.title_new_contact)

        toolBar.setNavigationIcon(R.drawable.ic_menu_close)
        toolBar.setNavigationOnClickListener(ClickListener(this))

        val rootView = binding.rootView
        // Focus and the keyboard are given to the business name only once the entry animation has
        // ended.
        ContainerAnimator.animate(this, rootView, R.color.primary, object : AnimationEndListener() {

            override fun onAnimationEnd(animator: Animator) {
                binding.businessNameField.requestFocus()
                showKeyboard(this@CreateContactActivity, binding.businessNameField)
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_activity, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> closeScreen()
            R.id.action_contact_save -> {
                // The keyboard is hidden before saving so it does not cover dialogs or messages
                // raised by the save.
                hideKeyboard(binding.rootView)
                viewModel.save()
            }
        }
        // Every menu selection is reported as handled, including ids not matched here.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Save is enabled only while the device is online and the form reports it can be saved;
        // both flags call invalidateOptionsMenu when they change so this is re-evaluated.
        menu.findItem(R.id.action_contact_save)?.isEnabled = online && canSave
        return true
    }

    /**
     * The postal code confirmation is hidden and the change approved before saving again, so the
     * repeated save does not raise the same confirmation.
     */
    override fun onCancelled(dialogId: String) {
        when (dialogId) {
            // The deletion dialog reports its confirming choice through this callback, so the
            // contact is deleted here rather than in a positive-action handler.
            CONFIRM_DELETION_DIALOG -> viewModel.delete()
            CONFIRM_POSTAL_CODE_DIALOG -> {
                viewModel.dismissPostalCodeConfirmation()
                viewModel.approvePostalCodeChange()
                viewModel.save()
            }
        }
    }

    /**
     * Dialog ids compared in onNegativeAction and onCancelled to decide how a dialog result is
     * handled.
     */
    companion object {
        const val CONFIRM_DELETION_DIALOG = "confirmDeleteDialog"
        const val CONFIRM_POSTAL_CODE_DIALOG = "postalCodeConfirmation"
    }
}

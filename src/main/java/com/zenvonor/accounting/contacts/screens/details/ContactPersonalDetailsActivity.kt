/*
 * Shows a contact's personal details, taking the contact id from the launching intent and loading
 * the contact through ContactDetailsViewModel. onCreate pulls its dependencies from the
 * application component, builds the view binding and toolbar, and attaches the contact observer
 * and the per-field click actions. Only after that does it pass the id to the view model, so the
 * first emission reaches an observer that is already attached. The offline strip below the toolbar
 * is shown and hidden together with the toolbar's offline bar.
 */
package com.zenvonor.accounting.contacts.screens.details

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.contacts.CallPhoneAction
import app.contacts.ContactViewModelFactory
import app.contacts.DialPhoneAction
import app.contacts.OpenAddressAction
import app.contacts.ShareEmailAction
import app.contacts.ShowAddressAction
import app.databinding.ActivityContactPersonalDetailsBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.CountryCodeProvider
import app.ui.listeners.ClickListener
import app.util2.setBackNavigation
import app.util2.setVisible
import accounts.list.callbacks.ScreenObserver
import api.impl.SubscriptionAvailability
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import io.realm.RealmConfiguration

class ContactPersonalDetailsActivity: BaseActivity() {

    companion object {
        const val TRANSACTIONS_TAB = 0

        /** The request code the screen is started with. */
        const val REQUEST_CODE = 0
    }

    /**
     * The late-initialised fields are all set in onCreate, and reading any of them before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var api: DocumentApiService
    lateinit var binding: ActivityContactPersonalDetailsBinding

    lateinit var realmConfig: RealmConfiguration

    lateinit var viewModel: ContactDetailsViewModel
    private lateinit var toolbarStatusLayout: ToolbarStatusLayout
    lateinit var countryCode: Country.Code

    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application must be an AccountingApplication, otherwise this cast throws
        // ClassCastException.
        val component = (application as AccountingApplication).applicationComponent
        analytics = component.analytics.get()

        api = ApiServiceProvider.provideApiService(component.apiModule)
        countryCode = CountryCodeProvider.provideCountryCode(component.countryModule)
        realmConfig = component.realmConfigProvider.get()

        binding = ActivityContactPersonalDetailsBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }

        // The factory supplies the country code and Realm configuration that the view model
        // constructor needs, and the provider keeps the same instance across configuration
        // changes.
        viewModel = ViewModelProvider(
            this, ContactViewModelFactory(countryCode, realmConfig)
        )[ContactDetailsViewModel::class.java]

        toolbarStatusLayout = binding.toolbarStatusLayout.also {
            it.offlineBar
        }

        toolbar = toolbarStatusLayout.toolbar.also { toolbar ->
            toolbar.setBackNavigation()

            toolbar.setNavigationOnClickListener(ClickListener(this))

            toolbar.setTitleTextAppearance(this, R.style.ToolbarTextWithSubtitle)

            toolbar.setSubtitleTextAppearance(this, R.style.ToolbarTextWithSubtitle_Subtitle)
        }

        val contactId = intent.extras?.getString("extra_contact_id")
        // A missing or blank extra_contact_id fails fast with IllegalStateException before any
        // observer is attached.
        check(!contactId.isNullOrBlank()) { "Cannot access contact details without a valid ContactId" }

        // When the edition does not allow delivery addresses, the header is relabelled with the
        // plain address string.
        if (!SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.DELIVERY_ADDRESSES, api.accountingEdition, countryCode)) {
            binding.addressHeader.text = resources.getString(R.string.address)
        }

        viewModel.contact.observe(this, ScreenObserver(this))

        binding.email.setOnFieldClickListener(ShareEmailAction(this))
        binding.phone.setOnFieldClickListener(CallPhoneAction(this))
        binding.phone2.setOnFieldClickListener(DialPhoneAction(this))
        binding.address.setOnFieldClickListener(OpenAddressAction(this))
        binding.deliveryAddress.setOnFieldClickListener(ShowAddressAction(this))

        // Gives the strip the window's current status bar colour.
        binding.offlineStrip.setBackgroundColor(window.statusBarColor)

        // This is called last, after the observer and the click actions are in place, and the id
        // is non-blank here because of the check above.
        viewModel.updateContact(contactId)
    }

    /**
     * This reads from the binding, so it must not be called before onCreate sets binding.
     */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return binding.toolbarStatusLayout
    }

    /**
     * Hides both offline indicators together, the reverse of showOfflineBar.
     */
    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
        binding.offlineStrip.setVisible(false)
    }

    override fun showOfflineBar() {
        super.showOfflineBar()
        // The strip is shown after the base class has shown its bar.
        binding.offlineStrip.setVisible(true)
    }

}

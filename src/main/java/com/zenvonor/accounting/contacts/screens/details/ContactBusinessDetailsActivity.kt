/*
 * Shows a business contact's details. onCreate gets analytics, settings, the country code, the
 * Realm configuration and an API service from the application's component, then inflates and binds
 * the layout and sets up the toolbar. It then obtains a ContactDetailsViewModel built from the
 * country code and Realm configuration. The contact id from the launching intent is required:
 * ScreenObserver observes the view model's contact LiveData, and the load starts with that id.
 * showOfflineBar shows the offline bar inside the toolbar status layout, and onConnectionRestored
 * hides it again.
 */
package com.zenvonor.accounting.contacts.screens.details

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.contacts.ContactViewModelFactory
import app.databinding.ContactBusinessDetailsBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.ui.listeners.ClickListener
import app.util2.setBackNavigation
import app.util2.setVisible
import accounts.list.callbacks.ScreenObserver
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.screens.views.status.OfflineStatusBar
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import io.realm.RealmConfiguration

class ContactBusinessDetailsActivity : BaseActivity() {

    lateinit var viewModel: ContactDetailsViewModel

    lateinit var binding: ContactBusinessDetailsBinding

    lateinit var financialSettings: FinancialSettings
    lateinit var countryCode: Country.Code
    lateinit var invoiceSettings: InvoiceSettings
    lateinit var cisSettings: BusinessCisSettings
    lateinit var realmConfig: RealmConfiguration
    lateinit var api: DocumentApiService

    lateinit var offlineStatusBar: OfflineStatusBar
    private lateinit var toolbarStatusLayout: ToolbarStatusLayout
    lateinit var toolbar: Toolbar

    /**
     * Returns null instead of the bound layout, so the base class gets no status layout from this
     * method; the offline bar is toggled directly in showOfflineBar and onConnectionRestored.
     */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent =
            (application as AccountingApplication).applicationComponent as AppComponent
        analytics = applicationComponent.analyticsProvider.get()
        countryCode = CountryCodeProvider.getCountryCode(applicationComponent.countryCodeSource)
        financialSettings = applicationComponent.financialSettings()
        invoiceSettings = applicationComponent.invoiceSettings()
        cisSettings = applicationComponent.cisSettings()
        realmConfig = applicationComponent.realmConfigProvider.get()
        api = ApiServiceProvider.createApiService(applicationComponent.apiServiceSource)

        val view = layoutInflater.inflate(R.layout.activity_contact_business_details, null, false)
        binding = ContactBusinessDetailsBinding.bind(view)
        setContentView(view)
        // Scoped to this activity through ViewModelProvider, so the same instance is returned
        // across configuration changes and the factory is used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            ContactViewModelFactory(
                countryCode,
                realmConfig,
                0
            )
        ).get(ContactDetailsViewModel::class.java)
        toolbarStatusLayout = binding.toolbarStatusLayout
        offlineStatusBar = toolbarStatusLayout.offlineBar
        toolbar = toolbarStatusLayout.toolbar

        toolbar.setTitleTextAppearance(this, R.style.ToolbarTextWithSubtitle)
        toolbar.setSubtitleTextAppearance(this, R.style.ToolbarTextWithSubtitle_Subtitle)

        toolbar.setBackNavigation()

        toolbar.setNavigationOnClickListener(ClickListener(this))

        val contactId: String? = intent.extras?.getString("extra_contact_id")
        // A null, empty or whitespace-only extra ends onCreate with an exception before anything
        // is observed or loaded.
        if (contactId.isNullOrBlank()) {
            throw IllegalStateException("Cannot access contact details without a valid ContactId")
        }
        viewModel.contact.observe(this, ScreenObserver(this))
        offlineStatusBar.setBackgroundColor(window.statusBarColor)
        // contactId is non-null here because isNullOrBlank returned false, which lets Kotlin
        // smart-cast it.
        viewModel.updateContact(contactId)
    }

    override fun onConnectionRestored(connectionType: ConnectionType) {
        offlineStatusBar.setVisible(false)
    }

    /**
     * Runs the base behaviour first, then makes the bar visible.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        offlineStatusBar.setVisible(true)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}

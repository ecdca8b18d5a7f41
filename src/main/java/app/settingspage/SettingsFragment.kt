/*
 * Shows a settings menu and passes each row's clicks on to the host. onAttach requires the host
 * context to implement SettingsListener. onCreate reads the API service and country code from the
 * application component. onViewCreated finds the ten IconField rows and hides some of them based
 * on the country and the subscription. It then subscribes each row's click stream to its own
 * MenuActionHandler. onCreate must run before onViewCreated, because api and countryCode are
 * lateinit and are read there.
 */
package app.settingspage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.viewbinding.ViewBindings
import app.databinding.FormBinding
import app.main.BaseListFragment
import app.main.SelectionState
import app.realm.SubscriptionLoader
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.setVisible
import com.jakewharton.rxbinding.view.clicks
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.settings.IconField
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.InvoicingStatus

class SettingsFragment : BaseListFragment() {
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FormBinding
    private lateinit var api: DocumentApiService
    private lateinit var countryCode: Country.Code
    @JvmField
    internal var listener: SettingsListener? = null

    /**
     * Interface that must be implemented by the Fragment's host Activity in order to respond to list item selections.
     */
    interface SettingsListener {
        /** Respond to the user selecting the 'Profile' menu item.  */
        fun onOpenProfile()

        /** Respond to the user selecting the 'Accounts' menu item.  */
        fun onOpenAccounts()

        /** Respond to the user selecting the 'Taxes' menu item.  */
        fun onOpenTaxes()

        /** Respond to the user selecting the 'Invoices' menu item.  */
        fun onOpenInvoices()

        /** Respond to the user selecting the 'Business' menu item.  */
        fun onOpenBusiness()

        /** Respond to the user selecting the 'Terms' menu item.  */
        fun onOpenTermsLegal()

        /** Respond to the user selecting the 'Sync Status' menu item.  */
        fun onOpenSyncStatus()

          /** Respond to the user selecting the 'Sign out' menu item.  */
        fun onSignOut()

        /** Respond to the user selecting the 'Debug' menu item.  */
        fun onOpenDebug()
    }

    /**
     * Fails fast at attach time if the host cannot receive menu callbacks, instead of failing
     * later on a click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as SettingsListener
        } catch (e: ClassCastException) {
            // Rethrows with the host class name and the required interface name, so the message
            // says what to implement.
            throw ClassCastException(context.javaClass.toString() + " must implement " + SettingsListener::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the application's component is of another type.
        val appComponent = accountingApplication.appComponent as AppComponent
        api = ApiServiceProvider.provideApiService(appComponent.apiServiceInput)
        countryCode = CountryCodeProvider.get(appComponent.countryCodeInput)
        appComponent.analyticsTracker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding fails on the first required view that is missing from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup searches the fragment's root view, so every ID below must exist in the
        // inflated layout.
        val accounts = ViewBindings.findChildViewById<IconField>(view, R.id.settings_accounts)
            ?: throw missingView(R.id.settings_accounts)
        val business = ViewBindings.findChildViewById<IconField>(view, R.id.settings_business)
            ?: throw missingView(R.id.settings_business)
        val darkTheme: IconField = ViewBindings.findChildViewById<IconField>(view, R.id.settings_dark_theme)
            ?: throw missingView(R.id.settings_dark_theme)
        val debug = ViewBindings.findChildViewById<IconField>(view, R.id.settings_debug)
            ?: throw missingView(R.id.settings_debug)
        val invoices = ViewBindings.findChildViewById<IconField>(view, R.id.settings_invoices)
            ?: throw missingView(R.id.settings_invoices)
        val profile = ViewBindings.findChildViewById<IconField>(view, R.id.settings_profile)
            ?: throw missingView(R.id.settings_profile)
        val signOut = ViewBindings.findChildViewById<IconField>(view, R.id.settings_sign_out)
            ?: throw missingView(R.id.settings_sign_out)
        val syncStatus = ViewBindings.findChildViewById<IconField>(view, R.id.settings_sync_status)
            ?: throw missingView(R.id.settings_sync_status)
        val taxes = ViewBindings.findChildViewById<IconField>(view, R.id.settings_taxes)
            ?: throw missingView(R.id.settings_taxes)
        val termsLegal = ViewBindings.findChildViewById<IconField>(view, R.id.settings_terms_legal)
            ?: throw missingView(R.id.settings_terms_legal)
        // The root view must be a ScrollView, otherwise the cast throws ClassCastException before
        // any click is wired.
        binding = FormBinding(
            view as ScrollView,
            accounts,
            business,
            darkTheme,
            debug,
            invoices,
            profile,
            signOut,
            syncStatus,
            taxes,
            termsLegal
        )
        // In FR, Business stays visible and Invoices needs a Full invoicing status; in every other
        // country both rows are hidden.
        if (countryCode == Country.Code.FR) {
            val loader = SubscriptionLoader.loaderDefault(api.getStore())
            // A missing subscription or a null status becomes None, so for example a user with no
            // subscription does not see Invoices.
            val invoicingStatus: InvoicingStatus = loader.getSubscription()?.invoicingStatus ?: InvoicingStatus.None
            if (invoicingStatus != InvoicingStatus.Full) {
                invoices.visibility = View.GONE
            }
        } else {
            invoices.visibility = View.GONE
            business.visibility = View.GONE
        }
        // The debug row is always hidden here, although its click stream is still subscribed
        // below.
        debug.setVisible(false)
        // Each row gets a separate handler instance that holds this fragment and that row's
        // integer code.
        profile.clicks()
            .subscribe(MenuActionHandler(this, 2))
        accounts.clicks()
            .subscribe(MenuActionHandler(this, 4))
        taxes.clicks()
            .subscribe(MenuActionHandler(this, 6))
        invoices.clicks()
            .subscribe(MenuActionHandler(this, 5))
        business.clicks()
            .subscribe(MenuActionHandler(this, 8))
        termsLegal.clicks()
            .subscribe(MenuActionHandler(this, 3))
        syncStatus.clicks()
            .subscribe(MenuActionHandler(this, 1))
        signOut.clicks()
            .subscribe(MenuActionHandler(this, 7))
        debug.clicks()
            .subscribe(MenuActionHandler(this, 9))
        darkTheme.clicks()
            .subscribe(MenuActionHandler(this, 9))
    }

    /**
     * Gives the base class the layout to inflate for this screen.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_settings
    }

    /**
     * Returning null means this screen has no toolbar status layout.
     */
    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return null
    }

    /**
     * Left empty, so no search entry is added to the selection list.
     */
    override fun addSearchItem(list: ArrayList<SelectionState>) {
    }

    override fun getCountryPosition(countryCode: Country.Code): Int {
        return R.string.title_settings
    }
}

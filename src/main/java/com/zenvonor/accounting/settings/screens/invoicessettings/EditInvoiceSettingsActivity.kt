/*
 * Runs the screen for editing invoice settings. onCreate reads the API service, country code,
 * financial settings and Realm config from the application component, builds the view model
 * through the settings factory, and binds it to the layout. The save menu item is enabled only
 * while the connected flag is true. The connection callbacks flip that flag and invalidate the
 * menu so onPrepareOptionsMenu reads it again. Saving goes to the view model with an error
 * handler, and two flag observers follow the view model's waiting-dialog and upload LiveData.
 */
package com.zenvonor.accounting.settings.screens.invoicessettings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import actiondialog.ModalWaitDialog
import app.activity.CoroutineActivity
import app.databinding.InvoiceSettingsBinding
import app.invoicesettings.FlagObserver
import app.invoicesettings.InvoiceSettingsErrorHandler
import app.realm2.AppComponent
import app.ui.clicks.ScreenClickListener
import app.util2.setCloseNavigation
import util.setCountryCodeRecursively
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import io.realm.RealmConfiguration
import settingsui.SettingsViewModelFactory
import app.network.ConnectionType

class EditInvoiceSettingsActivity : CoroutineActivity() {

    private lateinit var viewModel: InvoiceSettingsViewModel
    lateinit var binding: InvoiceSettingsBinding
    /**
     * Starts false, so save stays disabled until onConnectionRestored runs.
     */
    private var connected: Boolean = false

    private lateinit var api: DocumentApiService
    private lateinit var financialSettings: FinancialSettings
    private lateinit var config: RealmConfiguration
    private lateinit var countryCode: Country.Code
    lateinit var modalWaitDialog: ModalWaitDialog

    override fun onConnectionRestored(c: ConnectionType) {
        getToolbarStatusLayout()?.setOfflineBarVisible(false)
        connected = true
        // Invalidating makes onPrepareOptionsMenu run again, which enables the save item.
        invalidateOptionsMenu()
    }

    override fun showOfflineBar() {
        // The base class shows the bar first; this then marks the screen offline and disables
        // save.
        super.showOfflineBar()
        connected = false
        invalidateOptionsMenu()
    }

    /**
     * binding is lateinit, so this and getToolbarStatusLayout must not run before onCreate assigns
     * it.
     */
    override fun getScrollView(): ScrollView? {
        return binding.scrollView
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? {
        return binding.toolbarStatus
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the application or its component is not of these types. All
        // dependencies must be read before the factory below uses them.
        val appComponent = (application as AccountingApplication).applicationComponent as AppComponent

        analytics = appComponent.analytics()
        api = appComponent.apiService()
        countryCode = appComponent.countryCode()
        financialSettings = appComponent.financialSettings()
        config = appComponent.realmConfig()
        modalWaitDialog = ModalWaitDialog(this)

        // ViewModelProvider returns the instance already kept for this owner, so the factory
        // builds a new view model only when none exists yet.
        viewModel = ViewModelProvider(this, SettingsViewModelFactory(countryCode, config, api, financialSettings, 1))
                .get(InvoiceSettingsViewModel::class.java)

        binding = DataBindingUtil.setContentView<InvoiceSettingsBinding>(this, R.layout.activity_edit_invoice_settings)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        // The binding exposes scrollView as nullable, so the country code is pushed down only when
        // the view exists.
        if (binding.scrollView != null) {
            binding.scrollView!!.setCountryCodeRecursively(countryCode)
        }

        setSupportActionBar(binding.toolbarStatus.toolbar)
        setTitle(R.string.title_edit_invoices_settings)
        binding.toolbarStatus.toolbar.setCloseNavigation()

        // Set after the close icon, so this click handler is the one the navigation button uses.
        binding.toolbarStatus.toolbar.setNavigationOnClickListener(ScreenClickListener(this))

        // The observer fields are initialized in the constructor, before onCreate, so both are
        // non-null here.
        viewModel.showWaitingDialog.observe(this, showWaitingDialogObserver)
        viewModel.uploaded.observe(this, uploadedObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_invoice_settings, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the wait dialog is not left attached to a destroyed activity.
        modalWaitDialog.dismiss()
    }

    /**
     * Returns true for every item, including unmatched ones, so the superclass handling is never
     * reached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.invoice_settings_save -> viewModel.save(InvoiceSettingsErrorHandler(this))
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call makes this a no-op if the inflated menu lacks the save item.
        menu.findItem(R.id.invoice_settings_save)?.isEnabled = connected
        return true
    }

    // 0 reacts to the waiting dialog state, 1 to the finished upload
    private val showWaitingDialogObserver: Observer<Boolean> = FlagObserver(this, 0)
    private val uploadedObserver: Observer<Boolean> = FlagObserver(this, 1)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

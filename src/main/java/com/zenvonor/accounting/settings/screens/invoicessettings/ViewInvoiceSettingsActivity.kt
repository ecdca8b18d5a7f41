/*
 * Shows invoice settings read-only and opens the edit screen from a toolbar menu item. onCreate
 * takes dependencies from the application component, inflates the binding, and builds the view
 * model through a settings factory. It then observes the original invoice settings with a screen
 * observer. Connectivity callbacks change editEnabled and invalidate the options menu, so
 * onPrepareOptionsMenu enables or disables the edit item to match. When the edit screen returns
 * RESULT_OK for its request code, a saved message appears in a snackbar.
 */
package com.zenvonor.accounting.settings.screens.invoicessettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import databinding.ActivityViewInvoiceSettingsBinding
import app.ui.clicks.ScreenClickListener
import app.network.ConnectionType
import app.util2.setCloseNavigation
import app.util2.styleSnackbar
import accounts.list.callbacks.ScreenObserver
import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import io.realm.RealmConfiguration
import settingsui.SettingsViewModelFactory

/**
 * Request code that ties the edit screen's result back to this activity in onActivityResult.
 */
private const val INVOICE_SETTINGS_RC = 5311

class ViewInvoiceSettingsActivity : BaseActivity() {
    private lateinit var api: DocumentApiService

    lateinit var countryCode: Country.Code
    lateinit var financialSettings: FinancialSettings
    private lateinit var config: RealmConfiguration
    lateinit var viewModel: InvoiceSettingsViewModel
    lateinit var binding: ActivityViewInvoiceSettingsBinding

    /**
     * Starts false, so the edit item stays disabled until a connection-restored callback sets it
     * to true.
     */
    private var editEnabled: Boolean = false

    /**
     * Hides the offline bar and allows editing again; invalidateOptionsMenu makes the system call
     * onPrepareOptionsMenu again, which applies the new flag.
     */
    override fun onConnectionRestored(connectionType: ConnectionType) {
        getToolbarStatusLayout().setOfflineBarVisible(false)
        editEnabled = true
        invalidateOptionsMenu()
    }

    /**
     * Blocks editing while offline, after the base class shows its bar.
     */
    override fun showOfflineBar() {
        super.showOfflineBar()
        editEnabled = false
        invalidateOptionsMenu()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout =
        binding.toolbarStatusLayout

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled edit, or a result from another request, shows no
        // message. The snackbar stays for 4000 ms.
        if (resultCode == Activity.RESULT_OK && requestCode == INVOICE_SETTINGS_RC) {
            Snackbar.make(binding.root, R.string.message_saved, 4000).styleSnackbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields must be set here, before the factory below reads them; analytics is a field
        // inherited from the base activity.
        with((application as AccountingApplication).applicationComponent) {
            this@ViewInvoiceSettingsActivity.analytics = analytics()
            this@ViewInvoiceSettingsActivity.api = apiService()

            this@ViewInvoiceSettingsActivity.countryCode = countryCode()
            this@ViewInvoiceSettingsActivity.financialSettings = financialSettings()
            config = realmConfig()
        }

        // The binding must exist before getToolbarStatusLayout is called, because that method
        // reads from it.
        binding = ActivityViewInvoiceSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = getToolbarStatusLayout().toolbar
        setSupportActionBar(toolbar)
        setTitle(R.string.title_view_invoices_settings)
        toolbar.setCloseNavigation()
        toolbar.setNavigationOnClickListener(ScreenClickListener(this))

        val factory = SettingsViewModelFactory(
            countryCode,
            config,
            api,
            financialSettings,
            1
        )

        viewModel = ViewModelProvider(this, factory)[InvoiceSettingsViewModel::class.java]
        viewModel.originalInvoiceSettings.observe(this, ScreenObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_invoice_settings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.invoice_settings_go_edit -> {startActivityForResult(Intent(this, EditInvoiceSettingsActivity::class.java), INVOICE_SETTINGS_RC)
            }
        }
        // Reports every item as handled, including items neither branch matches.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.invoice_settings_go_edit)?.isEnabled = editEnabled
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

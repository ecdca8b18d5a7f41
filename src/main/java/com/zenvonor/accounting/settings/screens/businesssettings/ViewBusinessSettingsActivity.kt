/*
 * Shows the business settings and opens the edit screen. onCreate takes its dependencies from the
 * application component, inflates the layout, sets up the toolbar and passes the view model's
 * originalBusinessSettings to a ScreenObserver. The edit menu item is enabled only while
 * editEnabled is true, and the connectivity callbacks switch that flag. Choosing the item starts
 * EditBusinessSettingsActivity with request code 5411, and a RESULT_OK returned under that code
 * produces a saved message.
 */
package com.zenvonor.accounting.settings.screens.businesssettings

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.lifecycle.ViewModelProvider

import app.activity.BaseActivity
import app.databinding.ScreenLayoutBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.ApplicationComponent
import app.realm2.CountryCodeProvider
import app.ui.clicks.ScreenClickListener
import app.util2.setBackNavigation
import app.util2.styleSnackbar
import accounts.list.callbacks.ScreenObserver
import settingsui.SettingsViewModelFactory

import com.google.android.material.snackbar.Snackbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings

import io.realm.RealmConfiguration

import javax.inject.Inject

class ViewBusinessSettingsActivity : BaseActivity() {

	@Inject
	lateinit var api: DocumentApiService

	@Inject
	lateinit var countryCode: Country.Code

	@Inject
	lateinit var financialSettings: FinancialSettings

	@Inject
	lateinit var config: RealmConfiguration

	lateinit var binding: ScreenLayoutBinding

	override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatusLayout

	/**
	 * False until a connection is reported restored, so the edit item starts disabled.
	 */
	private var editEnabled: Boolean = false

	/**
	 * Hides the offline bar, then calls invalidateOptionsMenu so onPrepareOptionsMenu re-reads
	 * editEnabled and enables the edit item.
	 */
	override fun onConnectionRestored(connectionType: ConnectionType) {
		getToolbarStatusLayout().setOfflineBarVisible(false)
		editEnabled = true
		invalidateOptionsMenu()
	}

	override fun showOfflineBar() {
		super.showOfflineBar()
		editEnabled = false
		invalidateOptionsMenu()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when {
			// Only RESULT_OK together with request 5411, the code used to open the edit screen,
			// reaches the saved-message snackbar with its 4000 ms duration. Any other result,
			// including a cancelled edit, is ignored.
			resultCode == RESULT_OK && requestCode == 5411 -> {
				Snackbar.make(binding.getRoot(), R.string.message_saved, 4000).styleSnackbar()
				return
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val accountingApplication = (application as AccountingApplication)
		val component = accountingApplication.applicationComponent as ApplicationComponent
		analytics = component.analyticsProvider.get()
		api = ApiServiceProvider.provideApi(component.apiModule)
		countryCode = CountryCodeProvider.provideCountryCode(component.countryModule)
		financialSettings = component.financialSettings()
		config = component.realmConfigProvider.get()

		// The content view is this binding's root, and the toolbar calls below read views from it,
		// so the binding must be inflated first.
		binding = ScreenLayoutBinding.inflateBusinessSettings(layoutInflater)

		setContentView(binding.getRoot())

		setSupportActionBar(binding.toolbarStatusLayout.toolbar)
		setTitle(R.string.business_details)
		binding.toolbarStatusLayout.toolbar.setBackNavigation()
		binding.toolbarStatusLayout.toolbar
			.setNavigationOnClickListener(ScreenClickListener(this))
		
		val viewModelFactory = SettingsViewModelFactory(countryCode, config, api, financialSettings, 0)
		// Built with the same factory arguments as the edit screen, but held in this activity's
		// own ViewModelProvider, so the two screens do not share an instance.
		val viewModel = ViewModelProvider(this, viewModelFactory).get(BusinessSettingsViewModel::class.java)
		viewModel.originalBusinessSettings.observe(this, ScreenObserver(this@ViewBusinessSettingsActivity))
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_view_business_settings, menu)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				onBackPressedDispatcher.onBackPressed()
			}
			R.id.business_settings_go_edit -> {
				// The request code here must match the 5411 checked in onActivityResult, or the
				// saved message will never appear.
				startActivityForResult(Intent(this,
					EditBusinessSettingsActivity::class.java), 5411)
			}
		}
		// Every item is reported as handled, including any id not matched above.
		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		// The safe call skips the update if the inflated menu has no edit item.
		menu.findItem(R.id.business_settings_go_edit)?.setEnabled(editEnabled)
		return true
	}
}

/*
 * Runs the screen for editing business settings. onCreate takes its dependencies from the
 * application component, builds a BusinessSettingsViewModel through SettingsViewModelFactory,
 * binds it to the data-bound layout and subscribes observers to the view model's LiveData. The
 * toolbar's save item hands control to viewModel.save with an EditBusinessSettingsErrorHandler. A
 * canSave flag, switched by the connectivity callbacks, decides whether that item is enabled.
 */
package com.zenvonor.accounting.settings.screens.businesssettings

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.activity.CoroutineActivity
import app.databinding.BusinessSettingsBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.ApplicationComponent
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.realm2.CountryCodeProvider
import app.ui.clicks.ScreenClickListener
import app.util2.setBackNavigation
import util.setCountryCodeRecursively
import actiondialog.ModalWaitDialog

import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.settings.entities.FinancialSettings

import io.realm.RealmConfiguration

import javax.inject.Inject

import settingsui.BooleanFlagObserver
import settingsui.EditBusinessSettingsErrorHandler
import settingsui.SettingsViewModelFactory

class EditBusinessSettingsActivity : CoroutineActivity() {

	@Inject
	lateinit var api: DocumentApiService

	@Inject
	lateinit var countryCode: Country.Code

	@Inject
	lateinit var financialSettings: FinancialSettings

	@Inject
	lateinit var config: RealmConfiguration

	lateinit var viewModel: BusinessSettingsViewModel
	lateinit var modalWaitDialog: ModalWaitDialog
	override fun getScrollView() = binding.scrollView
	override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatusLayout
	lateinit var binding: BusinessSettingsBinding

	/**
	 * Starts false, so the save item stays disabled until onConnectionRestored sets it;
	 * showOfflineBar clears it again.
	 */
	private var canSave: Boolean = false

	/**
	 * Both connectivity callbacks call invalidateOptionsMenu so that onPrepareOptionsMenu runs
	 * again and applies the new canSave value.
	 */
	override fun onConnectionRestored(connectionType: ConnectionType) {
		getToolbarStatusLayout()?.setOfflineBarVisible(false)
		canSave = true
		invalidateOptionsMenu()
	}

	override fun showOfflineBar() {
		super.showOfflineBar()
		canSave = false
		invalidateOptionsMenu()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The @Inject fields are filled by hand from the application component here, and they must
		// be set before the factory below reads them.
		val accountingApplication = (application as AccountingApplication)
		val component = accountingApplication.applicationComponent as ApplicationComponent
		analytics = component.analyticsProvider.get()
		api = ApiServiceProvider.provideApi(component.apiModule)
		countryCode = CountryCodeProvider.provideCountryCode(component.countryModule)
		financialSettings = component.financialSettings()
		config = component.realmConfigProvider.get()

		modalWaitDialog = ModalWaitDialog(this)

		val viewModelFactory = SettingsViewModelFactory(countryCode, config, api, financialSettings, 0)
		// ViewModelProvider keeps one instance per activity across configuration changes and asks
		// the factory to create one only when none exists yet.
		viewModel = ViewModelProvider(this, viewModelFactory).get(BusinessSettingsViewModel::class.java)

		binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_business_settings)
		// Setting the lifecycle owner lets LiveData-backed expressions in the layout update as the
		// view model changes.
		binding.lifecycleOwner = this
		binding.setViewModel(viewModel)

		binding.scrollView?.setCountryCodeRecursively(countryCode)

		setSupportActionBar(binding.toolbarStatusLayout.toolbar)
		setTitle(R.string.business_settings_edit_title)
		binding.toolbarStatusLayout.toolbar.setBackNavigation()
		binding.toolbarStatusLayout.toolbar
			.setNavigationOnClickListener(ScreenClickListener(this))

		// The observer fields are created when the activity is constructed, so they already exist
		// here even though the class declares them further down.
		viewModel.showWaitingDialog.observe(this, showWaitingDialogObserver)
		viewModel.uploaded.observe(this, uploadedObserver)
		viewModel.showErrors.observe(this, offlineStatus)
		viewModel.member.observe(this, memberObserver)
	}

	// The second argument selects which flag the observer reacts to.
	private val showWaitingDialogObserver: Observer<Boolean> = BooleanFlagObserver(this, 0)

	private val memberObserver: Observer<Boolean> = BooleanFlagObserver(this, 1)

	private val uploadedObserver: Observer<Boolean> = BooleanFlagObserver(this, 2)

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_edit_business_settings, menu)
		return true
	}

	override fun onDestroy() {
		super.onDestroy()
		// Dismisses the wait dialog so it is not left on screen after the activity is destroyed.
		modalWaitDialog.dismiss()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				onBackPressedDispatcher.onBackPressed()
			}
			R.id.business_settings_save -> {
				viewModel.save(EditBusinessSettingsErrorHandler(this))
			}
		}
		// Every item is reported as handled, including any id not matched above.
		return true
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		// The safe call skips the update if the inflated menu has no save item.
		menu.findItem(R.id.business_settings_save)?.setEnabled(canSave)
		return true
	}
}

/*
 * Hosts the tax-profile screen built on TaxProfileSpainPresenter, which this activity keeps in its
 * view field. onCreate creates that object from the binding and API and seeds its nested presenter
 * from cached models. Errors arrive through onStateChanged, and success through onSuccess, which
 * ends the screen.
 */
package com.zenvonor.accounting.taxes.screens.activity.eu

import android.app.Activity
import android.os.Bundle
import accounting.sync.ApiError
import app.activity.CoroutineActivity
import app.attachment.CachedModel
import app.databinding.TaxProfileSpainBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import businessprofile.TaxProfileSpainPresenter
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings

class TaxProfileSpainActivity : CoroutineActivity(), TaxProfileSpainPresenter.StateListener
{
	override fun getToolbarStatusLayout() = binding.toolbarStatusLayout

	// An ApiError from the presenter goes to handleError, the same place the other screens send
	// errors from onError.
	override fun onStateChanged(error: ApiError) = handleError(error)

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		val appComponent = accountingApplication.appComponent as AppComponent
		analytics = appComponent.analyticsProvider.get()
		api = ApiServiceProvider.provideApi(appComponent.context)
		val tmp = TaxProfileSpainBinding.inflate(layoutInflater)
		binding = tmp
		setContentView(tmp.root)

		// The field named view holds the presenter object, and its own presenter property receives
		// the cached entities below.
		view = TaxProfileSpainPresenter(this, binding, api, this, this)

		val restored = CachedModel.isRestored(savedInstanceState)
		cachedModelFinancialSettings = CachedModel(FinancialSettings::class.java, savedInstanceState)
		cachedModelBusiness = CachedModel(Business::class.java, savedInstanceState)
		// Setup and attachView happen only when CachedModel says nothing was restored and both
		// cached objects are non-null.
		if (!restored)
		{
			val business = cachedModelBusiness.dto ?: return
			val financialSettings = cachedModelFinancialSettings.dto ?: return
			view.presenter.business = business
			view.presenter.financialSettings = financialSettings
			view.presenter.attachView(view)
		}
	}

	override fun onSaveInstanceState(outState: Bundle)
	{
		// The bundle is saved first, then the presenter's current Business and FinancialSettings
		// are cached for the next onCreate.
		CachedModel.saveState(outState)
		cachedModelFinancialSettings.cache(view.buildFinancialSettings())
		cachedModelBusiness.cache(view.buildBusiness())
		super.onSaveInstanceState(outState)
	}

	override fun onConnectionRestored(connectionType: ConnectionType)
	{
		getToolbarStatusLayout()?.setOfflineBarVisible(false)
		view.setOnline(true)
	}

	override fun showOfflineBar()
	{
		super.showOfflineBar()
		// The offline bar is shown first, then the presenter is switched offline.
		view.setOnline(false)
	}

	override fun onSuccess()
	{
		analytics.trackTaxProfileSaved()
		// The result carries RESULT_OK and the original launching intent.
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	// Back navigation is disabled on this screen
	override fun onBackPressed()
	{
	}

	// These lateinit fields are set in onCreate, so reading them before that throws.
	lateinit var binding: TaxProfileSpainBinding
	lateinit var view: TaxProfileSpainPresenter
	lateinit var api: DocumentApiService
	lateinit var cachedModelBusiness: CachedModel<Business>
	lateinit var cachedModelFinancialSettings: CachedModel<FinancialSettings>
}

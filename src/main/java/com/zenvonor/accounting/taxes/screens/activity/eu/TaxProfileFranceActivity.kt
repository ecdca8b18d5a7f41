/*
 * Hosts a tax-profile editing screen. onCreate wraps the inflated binding and the document API in
 * a BusinessDetailsView, then seeds its presenter from cached Business and FinancialSettings
 * objects. Picker screens report back through onActivityResult, where the request code picks the
 * view setter that receives the chosen key. Connectivity callbacks toggle the view's online state,
 * and onSaved closes the screen.
 */
package com.zenvonor.accounting.taxes.screens.activity.eu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import accounting.sync.ApiError
import app.activity.CoroutineActivity
import app.attachment.CachedModel
import databinding.TaxProfileFranceBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import businessprofile.BusinessDetailsView
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings

class TaxProfileFranceActivity : CoroutineActivity(), BusinessDetailsView.ResultListener
{
	override fun getToolbarStatusLayout() = binding.toolbarStatusLayout

	override fun onError(error: ApiError) = handleError(error)

	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, intent)
		// A cancelled result, a null intent or a missing "chosenKey" extra leaves the view
		// unchanged.
		if (resultCode == Activity.RESULT_OK && intent != null)
		{
			val chosenKey = intent.getStringExtra("chosenKey")
			if (chosenKey != null)
			{
				// For example, code 2 with key "k" calls setTaxReturnFrequency("k"); codes outside
				// 1 to 4 are ignored.
				when (requestCode)
				{
					3 -> view.setSalesTaxCalculation(chosenKey)
					4 -> view.setPurchaseTaxCalculation(chosenKey)
					1 -> view.setTaxScheme(chosenKey)
					2 -> view.setTaxReturnFrequency(chosenKey)
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		val appComponent = accountingApplication.appComponent as AppComponent
		analytics = appComponent.analyticsProvider.get()
		api = ApiServiceProvider.provideApi(appComponent.context)
		val tmp = TaxProfileFranceBinding.inflate(layoutInflater)
		binding = tmp
		setContentView(tmp.root)

		// The view is built before the cached models are read, because its presenter receives them
		// below.
		view = BusinessDetailsView(this, binding, api, this, this)

		val restored = CachedModel.isRestored(savedInstanceState)
		cachedModelFinancialSettings = CachedModel(FinancialSettings::class.java, savedInstanceState)
		cachedModelBusiness = CachedModel(Business::class.java, savedInstanceState)
		// If either cached object is null, onCreate returns before attachView, and the presenter
		// stays detached.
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
		// The static saveState call runs first. The two cache calls then store what the view
		// builds from its current inputs, before super saves the rest.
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
		view.setOnline(false)
	}

	override fun onSaved()
	{
		analytics.trackTaxProfileSaved()
		// The caller gets back the same intent that launched this screen.
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	// Back navigation is disabled on this screen
	override fun onBackPressed()
	{
	}

	// Every lateinit field is assigned in onCreate. Reading one earlier, including through
	// getToolbarStatusLayout, throws UninitializedPropertyAccessException.
	lateinit var binding: TaxProfileFranceBinding
	lateinit var view: BusinessDetailsView
	lateinit var api: DocumentApiService
	lateinit var cachedModelBusiness: CachedModel<Business>
	lateinit var cachedModelFinancialSettings: CachedModel<FinancialSettings>
}

/*
 * Hosts the tax-profile screen built on TaxProfileGermanyView. It follows the same lifecycle as
 * the other activities here: inflate, build the view, and seed and attach its presenter from
 * cached Business and FinancialSettings unless CachedModel reports restored state. Only one picker
 * result is handled, the tax scheme. Online state is set through the view's online property.
 */
package com.zenvonor.accounting.taxes.screens.activity.eu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import accounting.sync.ApiError
import app.activity.CoroutineActivity
import app.attachment.CachedModel
import app.databinding.TaxProfileGermanyBinding
import app.network.ConnectionType
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import businessprofile.TaxProfileGermanyView
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.profile.entities.Business
import com.zenvonor.accounting.settings.entities.FinancialSettings

class TaxProfileGermanyActivity : CoroutineActivity(), TaxProfileGermanyView.ResultListener
{
	override fun getToolbarStatusLayout() = binding.toolbarStatusLayout

	override fun onError(error: ApiError) = handleError(error)

	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
	{
		super.onActivityResult(requestCode, resultCode, intent)
		// Only request code 1 is handled. Any other code, or a result other than RESULT_OK, is
		// ignored.
		if (resultCode == Activity.RESULT_OK)
		{
			when (requestCode)
			{
				1 ->
				{
					// A RESULT_OK without an intent or without a "chosenKey" extra makes error()
					// throw IllegalStateException, so the activity crashes rather than keeping the
					// old scheme.
					val taxSchemeId = intent?.getStringExtra("chosenKey")
						?: error("No key given along with RESULT_OK")
					view.setTaxSchemeId(taxSchemeId)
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
		val tmp = TaxProfileGermanyBinding.inflate(layoutInflater)
		binding = tmp
		setContentView(tmp.root)

		view = TaxProfileGermanyView(this, binding, api, this, this)

		val restored = CachedModel.isRestored(savedInstanceState)
		cachedModelFinancialSettings = CachedModel(FinancialSettings::class.java, savedInstanceState)
		cachedModelBusiness = CachedModel(Business::class.java, savedInstanceState)
		// Both cached objects must be non-null. Otherwise onCreate returns early and attachView is
		// never called.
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
		// The state is saved to the bundle, then both models are cached from fresh builds of the
		// view, so edits not yet saved survive recreation.
		CachedModel.saveState(outState)
		cachedModelFinancialSettings.cache(view.buildFinancialSettings())
		cachedModelBusiness.cache(view.buildBusiness())
		super.onSaveInstanceState(outState)
	}

	override fun onConnectionRestored(connectionType: ConnectionType)
	{
		getToolbarStatusLayout()?.setOfflineBarVisible(false)
		// The offline bar is hidden before the view is marked online.
		view.online = true
	}

	override fun showOfflineBar()
	{
		super.showOfflineBar()
		view.online = false
	}

	override fun onSaved()
	{
		analytics.trackTaxProfileSaved()
		// The caller receives RESULT_OK with this activity's own launching intent.
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	// Back navigation is disabled on this screen
	override fun onBackPressed()
	{
	}

	// The fields are filled in onCreate, so any access before that throws
	// UninitializedPropertyAccessException.
	lateinit var binding: TaxProfileGermanyBinding
	lateinit var view: TaxProfileGermanyView
	lateinit var api: DocumentApiService
	lateinit var cachedModelBusiness: CachedModel<Business>
	lateinit var cachedModelFinancialSettings: CachedModel<FinancialSettings>
}

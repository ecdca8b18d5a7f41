/*
 * Hosts the screen for editing a contact's business and tax details. onCreate builds price-type
 * and tax-rate repositories from the application's Realm configuration, creates
 * EditContactBusinessViewModel through its factory and binds the layout. It then loads the
 * intent's ContactBusinessData into the view model together with a tax rule chosen by country.
 * Picker screens return keys through onActivityResult, where the request code decides whether the
 * key queries a sales price type, queries a sales tax rate or sets the tax calculation. Back or up
 * always returns RESULT_OK with the view model's current business data.
 */
package com.zenvonor.accounting.contacts.screens.create.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.screens.create.business.EditContactBusinessActivity.BusinessRequestCode.*
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.RealmSalesPriceType
import com.zenvonor.accounting.profile.entities.BusinessCisSettings
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import app.contacts.business.ContactBusinessData
import app.contacts.business.EditContactBusinessViewModelFactory
import app.databinding.BusinessContactBindingBase
import io.realm.RealmResults
import app.items.SalesPriceTypeRepositoryImpl
import app.taxes.repository.RealmTaxRateRepository
import app.contacttax.FallbackContactTaxRules
import app.contacttax.ContactTypeTaxRules
import app.contacttax.CustomerContactTaxRules
import app.contacttax.CountryContactTaxRules
import util.setCountryCodeRecursively
import app.util2.showErrorsRecursively

class EditContactBusinessActivity : BaseActivity() {

  lateinit var countryCode: Country.Code
  lateinit var financialSettings: FinancialSettings
  lateinit var priceTypeRepository: SalesPriceTypeRepositoryImpl
  lateinit var taxRatesRepository: RealmTaxRateRepository
    lateinit var invoiceSettings: InvoiceSettings
    lateinit var businessCisSettings: BusinessCisSettings
  lateinit var api: DocumentApiService
  lateinit var viewModel: EditContactBusinessViewModel
  lateinit var binding: BusinessContactBindingBase

  /**
   * binding is set only in onCreate, so calling this earlier throws
   * UninitializedPropertyAccessException.
   */
  override fun getToolbarStatusLayout(): ToolbarStatusLayout {
    return binding.toolbarStatusLayout
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val app = application as AccountingApplication
    val component = app.applicationComponent
    analytics = component.defaultAnalytics
    // country code
    countryCode = component.countryCode
    // financial settings
    financialSettings = component.financialSettings
      priceTypeRepository = SalesPriceTypeRepositoryImpl(component.realmConfig)
      taxRatesRepository = RealmTaxRateRepository(component.realmConfig)
      invoiceSettings = app.applicationComponent.invoiceSettings
      businessCisSettings = app.applicationComponent.businessCisSettings
      api = app.applicationComponent.api

      val factory = EditContactBusinessViewModelFactory(countryCode, priceTypeRepository, taxRatesRepository, financialSettings, invoiceSettings, businessCisSettings, api)
      // The view model has to exist before the binding below, because binding.viewModel is
      // assigned from this lateinit field.
      viewModel = ViewModelProvider(
          this, factory
      )[EditContactBusinessViewModel::class.java]

      // setup binding
    binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_contact_business)
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    binding.readOnlyField.isEnabled = false

    // setup toolbar
    val toolbar = binding.toolbarStatusLayout.toolbar
      setupToolbar(toolbar)
      toolbar.setTitle(R.string.business_details)

    // fill data
    val dataHolder = run {
        val isEdit = intent.getBooleanExtra(IS_EDIT, false)
        // Without the extra, the main country id defaults to the name of the app's country code;
        // for example, when countryCode is DE the id becomes DE.
        val mainCountryId = intent.getStringExtra(MAIN_COUNTRY_ID) ?: countryCode.name
        // A missing extra means Customer, and an unknown name makes valueOf throw
        // IllegalArgumentException.
        val contactType = ContactType.Type.valueOf(intent.getStringExtra(CONTACT_TYPE) ?: ContactType.Type.Customer.name)
        // Because this is a when expression over an enum, it must name every Country.Code. FR
        // depends on financialSettings.taxRegistered and the contact type, and US depends on the
        // contact type. ES, GB, IE and DE use FallbackContactTaxRules with arguments 1, 2, 2 and
        // 0.
        val rule = when(countryCode) {
            Country.Code.FR -> ContactTypeTaxRules(financialSettings.taxRegistered, contactType)
            Country.Code.ES -> FallbackContactTaxRules(1)
            Country.Code.GB, Country.Code.IE -> FallbackContactTaxRules(2)
            Country.Code.US -> CustomerContactTaxRules(contactType)
            Country.Code.DE -> FallbackContactTaxRules(0)
            Country.Code.CA -> CountryContactTaxRules()
            // OTHER has no rule, so opening this screen with that country code throws
            // IllegalArgumentException from onCreate.
            Country.Code.OTHER -> throw IllegalArgumentException()
        }
        // An absent extra, or one that is not ContactBusinessData, gives a fresh
        // ContactBusinessData, so the view model always receives an instance.
        val businessData = intent.getSerializableExtra(CONTACT_BUSINESS_DATA) as? ContactBusinessData ?: ContactBusinessData()
        viewModel.setContactBusinessData(businessData, isEdit, mainCountryId, contactType, rule)
    }

    // Observing these keeps the LiveData active while the activity is started; the
    // salesPriceTypes, salesTaxRates and taxCalculationMethods callbacks themselves do nothing.
    viewModel.salesPriceTypes.observe(this, salesPriceTypesObserver)
    viewModel.salesTaxRates.observe(this, salesTaxRatesObserver)
    viewModel.taxCalculationMethods.observe(this, taxCalculationMethodsObserver)
    viewModel.taxNumberLabelResId.observe(this, taxNumberLabelObserver)
    val scrollView = binding.vatVisibility
    scrollView.setCountryCodeRecursively(countryCode)
    scrollView.showErrorsRecursively()
  }

    /**
     * The Observer parameter is a platform type, so the view model can deliver null here; the
     * label then falls back to registration_number_l.
     */
    private val taxNumberLabelObserver = Observer<Int> { resId ->
        val label = getString(resId ?: R.string.registration_number_l)
        binding.vatNumber.labelResId = resId ?: R.string.registration_number_l
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private val salesPriceTypesObserver = Observer<RealmResults<RealmSalesPriceType>> { _ ->
    }

    private val salesTaxRatesObserver = Observer<RealmResults<RealmTaxRate>> { _ ->
    }

    private val taxCalculationMethodsObserver = Observer<List<Pair<String, Int>>> { _ ->
    }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    if (resultCode == Activity.RESULT_OK) {
      // Unmatched request codes fall back to SalesPrice, so any unknown code that arrives with a
      // chosenKey becomes a sales price type query.
      val request = BusinessRequestCode.values().firstOrNull { it.requestCode == requestCode } ?: SalesPrice
      val key = intent?.getStringExtra("chosenKey") ?: return
      when(request) {
        // SalesPrice and SalesTax pass the key to setQuery on their view model holders, while
        // TaxCalculation stores the key directly with setValue.
        SalesPrice -> viewModel.salesPriceType.setQuery(key)
        SalesTax -> viewModel.salesTaxRate.setQuery(key)
          TaxCalculation -> viewModel.taxCalculation.setValue(key)
      }
    }
  }

  override fun onBackPressed() {
    val intent = Intent().apply {
      // getContactBusinessData is read at the moment of leaving, so the caller receives every edit
      // made up to then.
      putExtra(CONTACT_BUSINESS_DATA, viewModel.getContactBusinessData())
    }
    // setResult must come before super.onBackPressed, which finishes the activity.
    setResult(Activity.RESULT_OK, intent)
    super.onBackPressed()
  }

  enum class BusinessRequestCode(val requestCode: Int) {
    SalesPrice(5000), SalesTax(5001), TaxCalculation(5002);
  }

  companion object {
    /**
     * internal visibility lets code elsewhere in the module build the launching intent with these
     * same key names.
     */
    internal const val IS_EDIT = "IS_EDIT"
    internal const val CONTACT_BUSINESS_DATA = "CONTACT_BUSINESS_DATA"
    internal const val CONTACT_TYPE = "CONTACT_TYPE"
    internal const val MAIN_COUNTRY_ID = "MAIN_COUNTRY_ID"
  }
}

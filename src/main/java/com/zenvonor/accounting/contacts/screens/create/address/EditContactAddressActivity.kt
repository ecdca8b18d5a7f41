/*
 * Hosts the screen for editing a contact's main and shipping address. onCreate reads the launch
 * extras into EditAddressViewModelFactory, binds the layout to the resulting
 * EditContactAddressViewModel, and observes its country and region lists to fill the four pickers.
 * Picker screens report back through onActivityResult, and the request code there decides which
 * view model setter receives the chosen key. Leaving by back or up returns RESULT_OK with the view
 * model's current result under ADDRESS_DATA.
 */
package com.zenvonor.accounting.contacts.screens.create.address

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
import com.zenvonor.accounting.contacts.screens.create.address.EditContactAddressActivity.AddressRequestCode.*
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.contacts.address.AddressPair
import app.contacts.address.EditAddressViewModelFactory
import app.contacts.address.RegionsPickerData
import app.databinding.ContactAddressBindingBase
import io.realm.RealmConfiguration
import api.impl.SubscriptionAvailability
import app.util2.showErrorsRecursively

class EditContactAddressActivity : BaseActivity() {

  lateinit var countryCode: Country.Code
  lateinit var api: DocumentApiService
  lateinit var config: RealmConfiguration
  lateinit var viewModel: EditContactAddressViewModel
  lateinit var binding: ContactAddressBindingBase

  /**
   * binding is assigned only in onCreate, so a call before that throws
   * UninitializedPropertyAccessException.
   */
  override fun getToolbarStatusLayout(): ToolbarStatusLayout {
    return binding.toolbarStatusLayout
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
      val acc = application as AccountingApplication
      analytics = acc.applicationComponent.defaultAnalytics
      countryCode = acc.applicationComponent.countryCode
      api = acc.applicationComponent.api
      config = acc.applicationComponent.realmConfig
      val dataHolder = run {
          // as? yields null when the extra is absent or is not an AddressPair, and that null is
          // passed on to the factory.
          val data = intent.getSerializableExtra(ADDRESS_DATA) as? AddressPair
          val isEdit = intent.getBooleanExtra(IS_EDIT, false)
          // A missing extra defaults to Customer, and a string that names no ContactType.Type
          // constant makes valueOf throw IllegalArgumentException.
          val contactType = ContactType.Type.valueOf(intent.getStringExtra(CONTACT_TYPE) ?: ContactType.Type.Customer.name)
          val isRecargoContact = intent.getBooleanExtra(IS_RECARGO_CONTACT, false)
          val enableRegion = intent.getBooleanExtra(ENABLE_REGION, true)
          val enableCountry = intent.getBooleanExtra(ENABLE_COUNTRY, true)
          val showRegionRequiredError = intent.getBooleanExtra(SHOW_REGION_REQUIRED_ERROR, false)
          EditAddressViewModelFactory(countryCode, config, data, contactType, showRegionRequiredError, enableRegion, enableCountry, isEdit, isRecargoContact)
      }
      // The factory is used only when this activity's ViewModelStore has no
      // EditContactAddressViewModel yet. After a configuration change the retained instance is
      // returned, and the extras read above are not applied again.
      viewModel = ViewModelProvider(this, dataHolder).get(EditContactAddressViewModel::class.java)
    // setup binding
    binding = DataBindingUtil.setContentView<ContactAddressBindingBase>(this, R.layout.activity_edit_contact_address).apply {
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views
        // only while the activity is started.
        lifecycleOwner = this@EditContactAddressActivity
        viewModel = this@EditContactAddressActivity.viewModel
    }
    // setup toolbar
    val toolbar = binding.toolbarStatusLayout.toolbar
      setupToolbar(toolbar)
      // The plural addresses title appears only when SubscriptionAvailability allows
      // DELIVERY_ADDRESSES for this edition and country; otherwise the singular address title is
      // used.
      toolbar.setTitle(
              if(SubscriptionAvailability.isAllowed(DocumentApiService.BusinessFeature.DELIVERY_ADDRESSES, api.accountingEdition, countryCode))
                R.string.address_label_addresses
              else R.string.address
      )
    // The observer fields are initialized at construction, before onCreate runs, so they already
    // exist when they are registered here.
    viewModel.countries.observe(this, countriesObserver)
    viewModel.mainRegions.observe(this, mainRegionsObserver)
    viewModel.shippingRegions.observe(this, shippingRegionsObserver)
    binding.scrollView.showErrorsRecursively()
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  /**
   * Each new country list rebuilds both country pickers from the same list, with the main picker
   * tagged MainCountry and the shipping picker tagged ShippingCountry.
   */
  private val countriesObserver = Observer<List<Pair<String, String>>> { countries ->
    binding.countryPickerMain.dataHolder = CountryDataHolder(countries, MainCountry, PickerDataHolder.DEFAULT_VALUE)
    binding.countryPickerShipping.dataHolder = CountryDataHolder(countries, ShippingCountry, PickerDataHolder.DEFAULT_VALUE)
  }

  private val mainRegionsObserver = Observer<RegionsPickerData> { data ->
    binding.regionPickerMain.dataHolder = RegionDataHolder(MainRegion, data)
  }
    private val shippingRegionsObserver = Observer<RegionsPickerData> { data ->
        binding.regionPickerShipping.dataHolder = RegionDataHolder(ShippingRegion, data)
    }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    if (resultCode == Activity.RESULT_OK) {
      // An unmatched request code falls back to MainCountry. For example, code 4010 with RESULT_OK
      // and a chosenKey sets the main country.
      val request = AddressRequestCode.values().firstOrNull { it.requestCode == requestCode } ?: MainCountry
      // A missing intent or a missing chosenKey extra returns without touching the view model.
      val key = intent?.getStringExtra("chosenKey") ?: return
      when(request) {
        MainCountry -> viewModel.setMainCountry(key)
        MainRegion -> viewModel.setMainRegion(key)
        ShippingCountry -> viewModel.setShippingCountry(key)
        ShippingRegion -> viewModel.setShippingRegion(key)
      }
    }
  }

  override fun onBackPressed() {
    val intent = Intent().apply {
        // When result holds null, the intent carries no ADDRESS_DATA extra, but the result code is
        // still RESULT_OK.
        val result = viewModel.result.value
        if(result != null) putExtra(ADDRESS_DATA, result)
    }
    // setResult runs before super.onBackPressed, which finishes the activity; a result set after
    // finishing would not reach the caller.
    setResult(Activity.RESULT_OK, intent)
    super.onBackPressed()
  }

  /**
   * Codes 4000 to 4003 identify which picker returned, and onActivityResult maps them back to a
   * constant with firstOrNull.
   */
  enum class AddressRequestCode(val requestCode: Int) {
    MainCountry(4000), ShippingCountry(4001), MainRegion(4002), ShippingRegion(4003);
  }

  companion object {
    private const val ADDRESS_DATA = "ADDRESS_DATA"
    private const val IS_EDIT = "IS_EDIT"
    private const val CONTACT_TYPE = "CONTACT_TYPE"
    private const val IS_RECARGO_CONTACT = "IS_RECARGO_CONTACT"
    private const val SHOW_REGION_REQUIRED_ERROR = "SHOW_REGION_REQUIRED_ERROR"
    private const val ENABLE_REGION = "ENABLE_REGION"
    private const val ENABLE_COUNTRY = "ENABLE_COUNTRY"
  }
}

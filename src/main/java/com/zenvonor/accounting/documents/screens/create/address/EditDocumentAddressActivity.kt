/*
 * Lets the user edit one document address, configured by an EditAddressConfig from the launching
 * intent, and returns the view model's DocumentAddressResult when leaving. onCreate resolves its
 * dependencies, builds EditDocumentAddressViewModel and binds the layout to it. Region options
 * flow from the regions LiveData into a picker launch. The key the picker returns goes back to the
 * view model through setMainRegion.
 */
package com.zenvonor.accounting.documents.screens.create.address

import com.zenvonor.accounting.screens.picker.PickerActivity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.contacts.address.RegionsPickerData
import app.contacts.list.ContactsViewModelFactory
import app.databinding.EditDocumentAddressBinding
import app.documentaddress.DeliverySettingClickListener
import app.documentaddress.DocumentAddressResult
import app.documentaddress.EditAddressConfig
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.showErrorsRecursively
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import io.realm.RealmConfiguration

class EditDocumentAddressActivity : BaseActivity() {

    /**
     * Request codes for activities started from here; 4002 tags results coming back from the
     * region picker.
     */
    enum class ActivityRequest(val requestCode: Int) {
        Region(4002)
    }

    /**
     * Set in onCreate from the application component before the view model is built; it is
     * lateinit, so reading it earlier throws.
     */
    lateinit var countryCode: Country.Code

    lateinit var realmConfig: RealmConfiguration

    lateinit var binding: EditDocumentAddressBinding

    override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatus

    lateinit var viewModel: EditDocumentAddressViewModel

    /**
     * Each emitted RegionsPickerData is what a tap on the region field opens the picker with.
     */
    private val regionsObserver = Observer<RegionsPickerData> { pickerData ->
        binding.secondSelectField.setOnClickListener {
            // Each emission replaces the listener, so only the latest picker data is used; until
            // the first emission this code attaches no listener to the field.
            startActivityForResult(PickerActivity.createIntent(this, pickerData.title, pickerData.options, null), ActivityRequest.Region.requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results without a "chosenKey" string are ignored, leaving the region
        // unchanged.
        if (resultCode == RESULT_OK) {
            data?.let {
                val key = it.getStringExtra("chosenKey")
                if (key != null) {
                    // An unknown request code is treated as a region pick
                    when (ActivityRequest.values().firstOrNull { activityRequest -> activityRequest.requestCode == requestCode } ?: ActivityRequest.Region) {
                        ActivityRequest.Region -> viewModel.setMainRegion(key)
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val data = Intent()
        // The extra is added only when the view model holds a result, yet the caller still gets
        // RESULT_OK, so it must cope with no "address_config" extra.
        val result = (viewModel.result.value as DocumentAddressResult?)
        if (result != null) {
            data.putExtra("address_config", result)
        }
        setResult(RESULT_OK, data)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = (application as AccountingApplication).applicationComponent as AppComponent
        analytics = appComponent.analyticsProvider.get()
        countryCode = CountryCodeProvider.provideCountryCode(appComponent.countryCodeSource)
        realmConfig = appComponent.realmConfigProvider.get()

        // The launching intent must carry an EditAddressConfig under "address_config"; without it
        // this cast throws and the screen cannot open.
        val editConfig = intent.getSerializableExtra("address_config") as EditAddressConfig

        // Built before the binding because setViewModel below needs it; ViewModelProvider keeps
        // the instance across configuration changes, so the factory runs only on first creation.
        viewModel = ViewModelProvider(this, ContactsViewModelFactory(countryCode, realmConfig, editConfig)).get(EditDocumentAddressViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_document_address)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        setupToolbar(binding.toolbarStatus.toolbar)

        binding.toolbarStatus.toolbar.setTitle(when {
            editConfig.isDeliveryAddress -> R.string.address_label_delivery_address
            else -> R.string.address_label_main_address
        })

        with(binding) {
            // The indices do not follow the field names: fourth gets 0, second 1, first 2, third
            // 3.
            fourthCheckField.setOnClickListener(DeliverySettingClickListener(this@EditDocumentAddressActivity, 0))
            secondCheckField.setOnClickListener(DeliverySettingClickListener(this@EditDocumentAddressActivity, 1))
            firstCheckField.setOnClickListener(DeliverySettingClickListener(this@EditDocumentAddressActivity, 2))
            thirdCheckField.setOnClickListener(DeliverySettingClickListener(this@EditDocumentAddressActivity, 3))
        }

        // regionsObserver reads binding, so it is registered only after the binding has been
        // assigned.
        viewModel.regions.observe(this, regionsObserver)

        binding.scrollView.showErrorsRecursively()
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}

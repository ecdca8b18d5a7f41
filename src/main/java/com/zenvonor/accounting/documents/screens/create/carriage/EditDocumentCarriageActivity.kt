/*
 * Edits a document's carriage using the DocumentData, CarriageData and tax rates passed in the
 * launching intent, wrapped into a CarriageInput for EditDocumentCarriageViewModel. onCreate
 * builds the view model, binds the layout and then observes only the initialized LiveData. The
 * remaining observers are CarriageObserver instances of kinds 0 to 4, and their work is done
 * outside this class. A tax rate key returned by a picker goes to setTaxRate. The save menu item
 * calls requestSave only while canSave is true, and cancelling an error dialog clears the matching
 * error in the view model.
 */
package com.zenvonor.accounting.documents.screens.create.carriage

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.breakdown.CarriageData
import app.breakdown.DocumentData
import carriage.CarriageObserver
import app.documents.carriageinput.CarriageInput
import app.contacts.list.ContactsViewModelFactory
import app.databinding.CarriageBinding
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.setCloseNavigation
import util.setCountryCodeRecursively
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.tax.model.TaxRateData
import io.realm.RealmConfiguration

class EditDocumentCarriageActivity : BaseActivity() {

    lateinit var apiService: DocumentApiService

    lateinit var countryCode: Country.Code

    lateinit var realmConfig: RealmConfiguration

    lateinit var binding: CarriageBinding

    override fun getToolbarStatusLayout(): ToolbarStatusLayout = binding.toolbarStatus

    override fun getScrollView(): ScrollView = binding.scrollView

    lateinit var viewModel: EditDocumentCarriageViewModel

    @JvmField
    var canSave = false

    // The observers' work is in CarriageObserver, one kind each.
    @JvmField
    val isSavingObserver = CarriageObserver(this, 0)

    @JvmField
    val saveWithoutTaxesObserver = CarriageObserver(this, 1)

    /**
     * The other observers are attached only once the view model reports it is initialized, so no
     * data, tax rate or save state is handled before then.
     */
    private val initializedObserver = CarriageObserver(this, 2)

    @JvmField
    val carriageObserver = CarriageObserver(this, 3)

    @JvmField
    val taxRatesObserver = CarriageObserver(this, 4)

    // showErrors is bound in the layout; nothing more to do when it changes.
    @JvmField
    val showErrorsObserver = Observer<Boolean> { }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked: any successful result carrying "chosenKey" is taken as
        // a tax rate key.
        if (resultCode == RESULT_OK) {
            data?.let {
                val chosenKey = it.getStringExtra("chosenKey")
                if (chosenKey != null) {
                    viewModel.setTaxRate(chosenKey)
                }
            }
        }
    }

    override fun onCancelled(dialogId: String) {
        super.onCancelled(dialogId)
        // Dialog ids other than these two get only the base handling.
        when (dialogId) {
            "tde_error_generic" -> viewModel.dismissTdeError()
            "tde_error_items" -> viewModel.dismissSaveWithoutTaxesError()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        // Called from onCreate with the binding's toolbar; the null-safe calls make a null toolbar
        // a no-op here.
        toolbar?.setCloseNavigation()
        toolbar?.title = getString(R.string.carriage)
        toolbar?.setBackgroundResource(R.color.toolbar_primary_accent)
    }

    override fun onBackPressed() {
        // Leaving by back or up reports RESULT_CANCELED with an intent that has no extras.
        setResult(RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = (application as AccountingApplication).applicationComponent as AppComponent
        analytics = appComponent.analyticsProvider.get()
        apiService = ApiServiceProvider.provideApiService(appComponent.apiServiceSource)
        countryCode = CountryCodeProvider.provideCountryCode(appComponent.countryCodeSource)
        realmConfig = appComponent.realmConfigProvider.get()

        // All three extras must be present with these types; a missing one makes its cast throw
        // before any view is set up.
        val documentData = intent.getSerializableExtra("DOCUMENT_DATA") as DocumentData
        val carriage = intent.getSerializableExtra("CARRIAGE_DATA") as CarriageData
        val taxRates = intent.getSerializableExtra("TAX_DATA") as List<TaxRateData>

        val input = CarriageInput(documentData, carriage, taxRates)


        viewModel = ViewModelProvider(this, ContactsViewModelFactory(realmConfig, countryCode, input))[EditDocumentCarriageViewModel::class.java]

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_document_carriage)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.scrollView.setCountryCodeRecursively(countryCode)

        setupToolbar(binding.toolbarStatus.toolbar)

        viewModel.initialized.observe(this, initializedObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu supplies the save action handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_create_edit_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is routed to onBackPressed like onSupportNavigateUp, so it also reports
            // RESULT_CANCELED.
            android.R.id.home -> onBackPressed()
            R.id.action_save -> if (canSave) {
                viewModel.requestSave()
            }
        }
        // true is returned for every item, handled or not, so no item is passed on to other
        // handlers.
        return true
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}

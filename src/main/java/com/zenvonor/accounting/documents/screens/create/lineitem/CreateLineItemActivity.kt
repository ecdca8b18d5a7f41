package com.zenvonor.accounting.documents.screens.create.lineitem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import app.breakdown.DocumentData
import app.lineitem.LineItemData
import app.lineitem.ViewModelFactory
import app.realm2.ApiServiceProvider
import app.realm2.CountryCodeProvider
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import app.databinding.CreateLineItemBinding
import actiondialog.ModalWaitDialog
import io.realm.RealmConfiguration
import app.data.TaxProfileListPresenter
import accounting.sync.ApiError
import app.util2.hideKeyboard
import app.lineitem.LineItemObserver
import app.ui.listeners.ClickListener
import util.setCountryCodeRecursively

/**
 * Screen for creating a line item; it returns RESULT_CANCELED on back, and the save action is
 * ignored until the view model reports it is initialized.
 */
class CreateLineItemActivity : BaseActivity() {

    @JvmField var saveEnabled: Boolean = false
    /** Read by app.ui.listeners.ClickListener kind 13: the product picker shows cost prices. */
    @JvmField var pickerMode: Boolean = false
    lateinit var viewModel: CreateLineItemViewModel
    lateinit var binding: CreateLineItemBinding
    lateinit var modalWaitDialog: ModalWaitDialog
    private var isPurchase: Boolean = false

    private lateinit var realmConfig: RealmConfiguration
    private lateinit var accountingApi: DocumentApiService
    private lateinit var countryCode: Country.Code


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun getScrollView(): ScrollView {
        return binding.scrollView
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        toolbar?.setBackgroundResource(R.color.toolbar_primary_accent)
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout {
        return binding.toolbarStatus
    }

    /**
     * Request codes of the pickers whose results are handled in [onActivityResult].
     */
    enum class RequestCode(val requestCode: Int) {
        ProductService(600),
        Tax(601),
        LedgerAccount(602),
        EuGoodsServicesType(603),
        EuSalesDescription(604)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Match the requestCode of this result against the request codes defined in RequestCode
        if (resultCode == Activity.RESULT_OK) {
            // A request code not listed in RequestCode is treated as ProductService, so an unknown
            // picker result still reads the "id" extra.
            val resultCode =
                // grab the request-code we're looking for
                CreateLineItemActivity.RequestCode.values().firstOrNull { it.requestCode == requestCode }
                    // or fall back to ProductService
                    ?: CreateLineItemActivity.RequestCode.ProductService

            // Only the product/service picker returns its value under "id"; every other picker
            // uses "chosenKey".
            val id =
                // when getting the Product/Service id
                if (resultCode == CreateLineItemActivity.RequestCode.ProductService) {
                    data?.getStringExtra("id")
                } else {
                    // any other picker returns the chosen key
                    data?.getStringExtra("chosenKey")
                }

            // if we don't have the id, bail out early
            if (id == null)
                // A missing extra, or a result with no data Intent, leaves the view model
                // unchanged.
                return

            // continue to grab viewModel & update state in case id isn't null
            when (resultCode) {
                CreateLineItemActivity.RequestCode.EuGoodsServicesType -> viewModel.setEuGoodsServicesType(id)
                CreateLineItemActivity.RequestCode.EuSalesDescription -> viewModel.setEuSalesDescriptionType(id)
                CreateLineItemActivity.RequestCode.ProductService -> {
                    // A missing "item_type" extra becomes DEFAULT_INDEX, so the result is read as
                    // ProductServiceType.values()[0]. A value outside the enum range throws
                    // ArrayIndexOutOfBoundsException.
                    val productServiceType = data?.getIntExtra(
                        "item_type",
                        CreateLineItemActivity.Companion.DEFAULT_INDEX
                    ) ?: CreateLineItemActivity.Companion.DEFAULT_INDEX
                    // SERVICE goes to setService; every other type, including the default index,
                    // goes to setProduct.
                    ProductServiceType.values()[productServiceType].let { productServiceType ->
                        if (productServiceType == ProductServiceType.SERVICE) viewModel.setService(
                            id
                        ) else viewModel.setProduct(
                            id
                        )
                    }
                }
                CreateLineItemActivity.RequestCode.LedgerAccount -> viewModel.setLedgerAccount(id)
                CreateLineItemActivity.RequestCode.Tax -> viewModel.setTaxRate(id)
            }
        }
    }

    override fun onBackPressed() {
        // The result is set before super so the caller always gets RESULT_CANCELED with an empty
        // Intent, even when the back press comes from the Up button.
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AccountingApplication).applicationComponent.let { component ->
            analytics = component.analytics()
            accountingApi = ApiServiceProvider.provideDocumentApi(component.apiServiceProvider)
            countryCode = CountryCodeProvider.provideCountryCode(component.countryCodeProvider)
            realmConfig = component.realmConfig()
        }


        // Both extras are cast without a null check; starting this screen without them throws at
        // once.
        val documentData = intent.getSerializableExtra("DOCUMENT_DATA") as DocumentData
        val lineItemData = intent.getSerializableExtra("LINE_ITEM_DATA") as LineItemData
        isPurchase = documentData.documentType.isPurchase()
        // A purchase line picks its product or service at cost prices.
        pickerMode = isPurchase


        // ViewModel
        val editionType = this.accountingApi.accountingEdition
        // Realm config, API service and country code must be assigned from the component above
        // before the factory is built, because lateinit properties throw when read before
        // assignment.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                realmConfig,
                accountingApi,
                countryCode,
                editionType,
                TaxProfileListPresenter(documentData, lineItemData)
            )
        ).get(CreateLineItemViewModel::class.java)


        // Bind
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_document_item)
        // The binding needs a lifecycle owner so its LiveData expressions update on their own.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        modalWaitDialog = ModalWaitDialog(this)
        // The observers are registered after modalWaitDialog is created, because the waiting-dialog
        // observer uses modalWaitDialog as soon as a value arrives.
        viewModel.apply {
            // setup observers
            showWaitingDialog.observe(this@CreateLineItemActivity, showWaitingDialogObserver)
            initialized.observe(this@CreateLineItemActivity, initializedObserver)
        }

        binding.apply {
            scrollView.setCountryCodeRecursively(countryCode)
        }

        // Setup Toolbar
        binding.toolbarStatus.let { setupToolbar(it.toolbar) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_edit_save, menu)
        return true
    }

    /**
     * Handle navigation selection
     *
     * @param item Selected menu item
     * @return whether we consumed this menu selection or not
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to a click on the "Up" arrow button in the app bar
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_save -> {
                // Until initializedObserver enables saving, a tap on save does nothing but is
                // still consumed.
                if (saveEnabled) {
                    viewModel.requestSave()
                    hideKeyboard(binding.root)

                    // move the focus away from the edited field
                    binding.root.requestFocus()
                }
            }
        }

        // consume all selections
        return true
    }

    override fun onCancelled(dialogId: String) {
        // Only the two TDE error dialog ids reach the view model; any other cancelled dialog is
        // ignored.
        when (dialogId) {
            "tde_error_generic" -> viewModel.dismissTdeError()
            "tde_error_documents" -> viewModel.dismissSaveWithoutTaxesError()
        }
    }

    companion object {
        /**
         * Fallback index into ProductServiceType when a picker result has no "item_type".
         */
        const val DEFAULT_INDEX = 0
    }

    /*
     * The screen's observers are app.lineitem.LineItemObserver kinds, as LineItemObserver's
     * initialized branch (kind 2) registers them: 0 the wait dialog, 3 the title and navigation
     * (isEdit), 4 the saved line (returned to the document screen), 5 and 6 the tax errors, 8, 9, 1
     * and 7 the ledger account, EU goods/services, EU sales description and tax rate pickers.
     */
    @JvmField val showWaitingDialogObserver = LineItemObserver(this, 0)

    @JvmField val initializedObserver = LineItemObserver(this, 2)

    @JvmField val errorDialogObserver = LineItemObserver(this, 3)

    @JvmField val lineItemObserver = LineItemObserver(this, 4)

    @JvmField val errorObserver = LineItemObserver(this, 5)

    @JvmField val loadingObserver = LineItemObserver(this, 6)

    @JvmField val ledgerAccountOptionsObserver = LineItemObserver(this, 8)

    @JvmField val clickListener = ClickListener(this)

    @JvmField val taxRateOptionsObserver = LineItemObserver(this, 7)

    @JvmField val euGoodsServicesOptionsObserver = LineItemObserver(this, 9)

    @JvmField val euSalesDescriptionOptionsObserver = LineItemObserver(this, 1)
}

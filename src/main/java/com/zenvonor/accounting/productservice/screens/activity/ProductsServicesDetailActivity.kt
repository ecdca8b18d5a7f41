/*
 * Shows one product or service. onCreate reads the id and type extras and builds the view model
 * through ContactsViewModelFactory with the country, realm config and financial settings. For a
 * product it observes productData with observer kind 0 and sets the product id. For a service it
 * observes serviceData with kind 1 and sets the service id. The edit action opens
 * CreateProductServiceActivity for result. The adjust-stock action is visible only for stock
 * types. An edit result carrying "delete" true is passed on unchanged and closes this screen. The
 * public getters expose the country and financial settings read in onCreate.
 */
package com.zenvonor.accounting.productservice.screens.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.contacts.list.ContactsViewModelFactory
import app.databinding.ProductServicesDetailBinding
import app.productservice.listeners.ProductServiceDetailObserver
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.setBackNavigation
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.screens.model.ProductServiceDetailViewModel
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import com.zenvonor.accounting.taxes.entities.RealmTaxRate

/**
 * One product or service: its code, description, prices, taxes and ledger accounts, which
 * [ProductServiceDetailObserver] fills from the view model (kind 0 a product, any other a
 * service). The toolbar edits the item, and adjusts the stock of a stock item.
 */
class ProductsServicesDetailActivity : BaseActivity() {

    lateinit var binding: ProductServicesDetailBinding
    lateinit var viewModel: ProductServiceDetailViewModel
    lateinit var type: ProductServiceType
    private lateinit var countryCode: Country.Code
    private lateinit var financialSettings: FinancialSettings
    private lateinit var itemId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as AccountingApplication).applicationComponent as AppComponent
        analytics = component.analyticsProvider.get()
        countryCode = CountryCodeProvider.getCountryCode(component.countryCodeSource)
        financialSettings = component.financialSettings()
        // A missing id becomes "", which the view model receives as it is.
        itemId = intent.getStringExtra(EXTRA_ID).orEmpty()
        // A missing type falls back to NON_STOCK, so that item is treated as a product.
        type = ProductServiceType.valueOf(intent.getStringExtra(EXTRA_TYPE) ?: ProductServiceType.NON_STOCK.name)

        binding = ProductServicesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.salesPriceField.setTitle(R.string.sales_price)
        binding.costPriceField.setTitle(R.string.cost_price)
        binding.toolbarLayout.toolbar.setBackNavigation()
        // The toolbar is made the action bar, so menu items and the home button come through
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbarLayout.toolbar)

        viewModel = ViewModelProvider(
            this, ContactsViewModelFactory(countryCode, component.realmConfigProvider.get(), financialSettings)
        ).get(ProductServiceDetailViewModel::class.java)
        // Products and services use separate view model streams, so only the one matching the type
        // is observed and given the id.
        if (type.isProduct) {
            viewModel.productData.observe(this, ProductServiceDetailObserver(this, 0))
            viewModel.setProductId(itemId)
        } else {
            viewModel.serviceData.observe(this, ProductServiceDetailObserver(this, 1))
            viewModel.setServiceId(itemId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_service_detail, menu)
        // The lookup is null-safe, and the item is hidden for any type that is not a stock type.
        menu.findItem(R.id.action_adjust_stock)?.isVisible = type.isStock
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The home button goes through the back dispatcher, the same path as the system back
            // action.
            onBackPressedDispatcher.onBackPressed()
            true
        }
        R.id.action_edit -> {
            // Passing the non-empty itemId makes the edit form open the existing item instead of a
            // blank one.
            startActivityForResult(CreateProductServiceActivity.createIntent(this, type, itemId), EDIT_REQUEST)
            true
        }
        R.id.action_adjust_stock -> {
            // The stock screen receives the id under "stock_item_id_extra".
            startActivityForResult(
                Intent(this, StockAdjustmentActivity::class.java).putExtra("stock_item_id_extra", itemId),
                STOCK_REQUEST
            )
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /** A deleted item closes its detail too. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent makes the safe call yield null, which is not true, so only a
        // successful edit flagged as a delete closes this screen. The intent is forwarded so the
        // caller sees the same flag.
        if (requestCode == EDIT_REQUEST && resultCode == RESULT_OK && data?.getBooleanExtra("delete", false) == true) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarLayout

    fun getFinancialSettings(): FinancialSettings = financialSettings

    fun getCountryCode(): Country.Code = countryCode

    /** The rate's name, or nothing when the item has no rate. */
    fun taxRateText(taxRate: RealmTaxRate?): String = taxRate?.name.orEmpty()

    companion object {
        const val DEFAULT_CODE = 0
        // These strings equal CreateProductServiceActivity's public EXTRA_ID and EXTRA_TYPE, which
        // createIntent for editing relies on.
        private const val EXTRA_ID = "product_service_id"
        private const val EXTRA_TYPE = "product_service_type"
        // Request codes are local to this activity, so they only need to differ from each other.
        private const val EDIT_REQUEST = 1
        private const val STOCK_REQUEST = 2

        fun createIntent(context: Context, type: ProductServiceType, id: String): Intent =
            Intent(context, ProductsServicesDetailActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TYPE, type.name)
    }
}

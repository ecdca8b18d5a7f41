/*
 * Builds its layout in code: a toolbar over a scroll view holding three RecyclerViews for
 * services, non-stock items and stock items, in that order. The view model supplies three LiveData
 * streams. Each emission replaces the matching list's adapter with a new one over the fresh
 * results, built with the base currency, country, tax setting and cost flag. Taps reach one of two
 * selection listeners, and both call pick. pick sets the result and finishes.
 */
package com.zenvonor.accounting.productservice.screens.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import app.documents.ui.ViewModelFactory
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.setCloseNavigation
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.screens.model.ProductServiceListViewModel
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import contextual.ui.ProductItemAdapter
import contextual.ui.ServiceItemAdapter
import io.realm.RealmResults

/**
 * Picks a product or service for a document line (the line item screen starts it for result 600):
 * the services, non-stock and stock items of the products page, and a tap returns the item's "id"
 * and its ProductServiceType ordinal as "item_type". The boolean extra ";alksdjf1" shows cost
 * prices (a purchase document) instead of sales prices.
 */
class ProductsServicesPickerActivity : BaseActivity() {

    private lateinit var toolbarStatusLayout: ToolbarStatusLayout
    private lateinit var viewModel: ProductServiceListViewModel
    private lateinit var countryCode: Country.Code
    private lateinit var financialSettings: FinancialSettings
    /**
     * False unless the caller sets the extra; it is passed to every adapter.
     */
    private var costMode = false

    override fun getToolbarStatusLayout(): ToolbarStatusLayout = toolbarStatusLayout

    /**
     * The stock flag, not the list the row came from, decides whether STOCK or NON_STOCK is
     * returned.
     */
    private val productListener = object : ProductItemAdapter.ProductSelectionListener {
        override fun onProductSelected(realmProduct: RealmProduct) =
            pick(realmProduct.id, if (realmProduct.isStockItem) ProductServiceType.STOCK else ProductServiceType.NON_STOCK)
    }

    private val serviceListener = object : ServiceItemAdapter.ServiceSelectionListener {
        override fun onServiceSelected(service: RealmService) = pick(service.id, ProductServiceType.SERVICE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the component is not an AppComponent.
        val component = accountingApplication.applicationComponent as AppComponent
        analytics = component.analytics()
        countryCode = CountryCodeProvider.getCountryCode(component.countryCodeSource)
        financialSettings = component.financialSettings()
        costMode = intent.getBooleanExtra(";alksdjf1", false)

        toolbarStatusLayout = ToolbarStatusLayout(this, null)
        // Index 0 is services, 1 non-stock items and 2 stock items; the observers below rely on
        // this order.
        val lists = List(3) { RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@ProductsServicesPickerActivity) } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbarStatusLayout)
            // A scroll view takes only one direct child, so the three lists sit inside one
            // vertical LinearLayout.
            addView(NestedScrollView(this@ProductsServicesPickerActivity).apply {
                addView(LinearLayout(this@ProductsServicesPickerActivity).apply {
                    orientation = LinearLayout.VERTICAL
                    lists.forEach { addView(it) }
                })
            })
        })
        setupToolbar(toolbarStatusLayout.toolbar)
        toolbarStatusLayout.toolbar.setCloseNavigation()
        toolbarStatusLayout.toolbar.setTitle(R.string.title_products_and_services)
        // Closing this way sets no result, so the caller receives RESULT_CANCELED.
        toolbarStatusLayout.toolbar.setNavigationOnClickListener { onBackPressed() }

        viewModel = ViewModelProvider(this, ViewModelFactory(component.realmConfigProvider.get(), 1))
            .get(ProductServiceListViewModel::class.java)
        val currency = financialSettings.baseCurrency
        // taxRegistered is what the adapters receive in their pricesIncludeTax slot.
        val pricesIncludeTax = financialSettings.taxRegistered
        viewModel.serviceItems.observe(this, Observer<RealmResults<RealmService>> {
            // The service adapter takes the listener before costMode.
            lists[0].adapter = ServiceItemAdapter(currency, countryCode, pricesIncludeTax, costMode, serviceListener, it)
        })
        viewModel.nonStockItems.observe(this, Observer<RealmResults<RealmProduct>> {
            // The product adapters take the listener before costMode, in an order different from
            // the service adapter; swapping the arguments would mismatch them.
            lists[1].adapter = ProductItemAdapter(currency, countryCode, pricesIncludeTax, productListener, costMode, it)
        })
        viewModel.stockItems.observe(this, Observer<RealmResults<RealmProduct>> {
            lists[2].adapter = ProductItemAdapter(currency, countryCode, pricesIncludeTax, productListener, costMode, it)
        })
    }

    private fun pick(id: String, type: ProductServiceType) {
        // The type travels as its ordinal, so the caller must decode it by enum position;
        // reordering ProductServiceType changes what each number means.
        setResult(RESULT_OK, Intent().putExtra("id", id).putExtra("item_type", type.ordinal))
        finish()
    }
}

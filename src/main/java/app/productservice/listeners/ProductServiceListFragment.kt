/*
 * Shows the business's services, non-stock items and stock items on three list pages, and opens an
 * item's detail when a row is tapped. onViewCreated reads the country and financial settings from
 * the signed-in component and gives each page a vertical layout manager. It then gets the list
 * view model and attaches one ResultsAdapterObserver per list; search later sends text to the same
 * view model. Row taps arrive through the two selection listeners, which both lead to openDetail.
 * The lateinit fields, and so search and the two getters, work only after onViewCreated has run.
 */
package app.productservice.listeners

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProductServiceListBinding
import app.databinding.ScreenLayoutBinding
import app.documents.ui.ViewModelFactory
import app.main.BaseListFragment
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.ui.clicks.DocumentFabOptions
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.productservice.screens.activity.CreateProductServiceActivity
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.RealmService
import com.zenvonor.accounting.productservice.screens.activity.ProductsServicesDetailActivity
import com.zenvonor.accounting.productservice.screens.model.ProductServiceListViewModel
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import com.zenvonor.accounting.settings.entities.FinancialSettings
import contextual.ui.ProductItemAdapter
import contextual.ui.ServiceItemAdapter

/**
 * The products and services page of the main screen: services, non-stock and stock items, each
 * list filled by [ResultsAdapterObserver] (kind 0 services, 1 non-stock items, any other stock
 * items). A row opens the item's detail.
 */
class ProductServiceListFragment : BaseListFragment() {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenLayoutBinding
    private lateinit var viewModel: ProductServiceListViewModel
    private lateinit var countryCode: Country.Code
    private lateinit var financialSettings: FinancialSettings

    /** The text searched for; an empty list with a search shows the helper instead of the empty state. */
    @JvmField
    var searchQuery: String = ""

    /** The lists show sales prices, not cost prices. */
    @JvmField
    val itemClickListener: Boolean = false

    /**
     * A product row opens as STOCK when the product is a stock item and as NON_STOCK otherwise.
     */
    @JvmField
    val productClickListener = object : ProductItemAdapter.ProductSelectionListener {
        override fun onProductSelected(realmProduct: RealmProduct) {
            openDetail(if (realmProduct.isStockItem) ProductServiceType.STOCK else ProductServiceType.NON_STOCK, realmProduct.id)
        }
    }

    @JvmField
    val serviceClickListener = object : ServiceItemAdapter.ServiceSelectionListener {
        override fun onServiceSelected(service: RealmService) {
            openDetail(ProductServiceType.SERVICE, service.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless the application's component is the signed-in
        // AppComponent, so this page needs a signed-in session.
        val component = accountingApplication.applicationComponent as AppComponent
        countryCode = CountryCodeProvider.getCountryCode(component.countryCodeSource)
        // Reads the first stored FinancialSettings from the user's Realm, and throws if none is
        // stored yet.
        financialSettings = component.financialSettings()
        binding = ScreenLayoutBinding.bind(view)
        for (page in listOf(binding.serviceContent, binding.productContent, binding.otherContent)) {
            (page as ProductServiceListBinding).recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        // The view model is scoped to this fragment and built on the session's current Realm
        // configuration.
        viewModel = ViewModelProvider(this, ViewModelFactory(component.realmConfigProvider.get(), 1))
            .get(ProductServiceListViewModel::class.java)
        // The second argument is the kind that ResultsAdapterObserver switches on: 0 here for
        // services, 1 for non-stock items, and 2, like any value other than 0 and 1, for stock
        // items.
        viewModel.serviceItems.observe(viewLifecycleOwner, ResultsAdapterObserver(this, 0))
        viewModel.nonStockItems.observe(viewLifecycleOwner, ResultsAdapterObserver(this, 1))
        viewModel.stockItems.observe(viewLifecycleOwner, ResultsAdapterObserver(this, 2))
        // The page's own create button (DocumentFabOptions' products and services option): a new
        // item, whose type is picked in the form.
        (binding.contentLayout as FabSheetGroup).configure(
            listOf(DocumentFabOptions(DocumentType.SALES_INVOICE).productsAndServices),
            listener = object : FabSheetGroup.OnOptionSelectedListener {
                // The chosen option is not read, so every pick opens the create form as NON_STOCK
                // with no item id.
                override fun onOptionSelected(option: String) {
                    startActivity(CreateProductServiceActivity.createIntent(requireContext(), ProductServiceType.NON_STOCK, null))
                }
            }
        )
    }

    /** Filters the three lists by the text. */
    fun search(query: String) {
        // Stored before the view model is told, so anything that reads searchQuery while the lists
        // refresh sees the new text.
        searchQuery = query
        viewModel.setSearchQuery(query)
    }

    private fun openDetail(type: ProductServiceType, id: String) {
        startActivity(ProductsServicesDetailActivity.createIntent(requireContext(), type, id))
    }

    fun getFinancialSettings(): FinancialSettings = financialSettings

    fun getCountryCode(): Country.Code = countryCode

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = null

    override fun getLayoutRes(): Int = R.layout.fragment_products_services

    /**
     * The code is ignored, so every country gets the same title resource.
     */
    override fun getCountryPosition(code: Country.Code): Int = R.string.title_products_and_services

    companion object
}

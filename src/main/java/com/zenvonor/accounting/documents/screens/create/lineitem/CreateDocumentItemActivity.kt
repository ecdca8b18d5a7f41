/*
 * Lets the user create or edit one line item of a document. It receives the document and the line
 * item as serialized intent extras, and it hands the edited item back to the caller. onCreate
 * injects dependencies, builds CreateLineItemViewModel from them, binds the layout to it and then
 * waits for the view model's initialized flag. Only after that flag turns true are the other
 * view-model observers and the product picker listener attached. Picker screens are started with
 * the request codes in ItemType, and onActivityResult writes each chosen key into the matching
 * view-model property.
 */
package com.zenvonor.accounting.documents.screens.create.lineitem

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import com.accounting.app.documents.screens.create.DocumentData
import com.accounting.app.documents.screens.create.lineitem.CreateLineItemViewModelFactory
import com.accounting.app.documents.screens.create.lineitem.EuGoodsServicesPickerClickListener
import com.accounting.app.documents.screens.create.lineitem.EuSalesDescriptionPickerClickListener
import com.accounting.app.documents.screens.create.lineitem.LedgerAccountPickerClickListener
import com.accounting.app.documents.screens.create.lineitem.LineItemArgs
import com.accounting.app.documents.screens.create.lineitem.LineItemData
import com.accounting.app.documents.screens.create.lineitem.TaxRatePickerClickListener
import com.accounting.app.network.api.AccountingApi
import com.accounting.app.productservice.data.model.ItemType as ProductItemType
import app.databinding.CreateLineItemBinding
import com.accounting.app.util.extensions.applyCountryStyle
import com.accounting.app.util.extensions.hideKeyboard
import com.accounting.app.util.extensions.setEditToolbar
import com.accounting.app.util.extensions.setNewToolbar
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.screens.activity.ProductsServicesPickerActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import javax.inject.Inject
import w.d.h0

class CreateDocumentItemActivity : BaseActivity() {

    lateinit var binding: CreateLineItemBinding
    lateinit var serverViewModel: CreateLineItemViewModel

    @Inject
    lateinit var realmConfig: h0
    @Inject
    lateinit var accountingApi: AccountingApi
    @Inject
    lateinit var countryCode: Country.Code
    /**
     * Mirrors the view model's initialized flag. The save menu action does nothing while this is
     * false, so a save cannot be requested before the saveData observer is attached.
     */
    private var isInitialized = false
    /**
     * Set in onCreate from the document type and passed on to the product/service picker screen.
     */
    private var isPurchase = false

    override fun getScrollView(): ScrollView = binding.scrollView
    
    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        toolbar?.setBackgroundResource(R.color.toolbar_primary_accent)
    }
    
    override fun getStatusLayout(): ToolbarStatusLayout = binding.statusLayout

    /**
     * Each picker kind has its own request code. onActivityResult maps an incoming request code
     * back to a kind by comparing it with these values, so the codes must stay distinct.
     */
    enum class ItemType(val requestCode: Int) {
        ProductService(600), Tax(601), LedgerAccount(602), EuGoodsServicesType(603), EuSalesDescription(604)
    }

    /**
     * Results other than RESULT_OK leave the view model unchanged. So does a result whose key
     * extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Unknown request codes are treated as a product/service pick
            val requestedData = ItemType.values().firstOrNull { it.requestCode == requestCode } ?: ItemType.ProductService
            // The product picker returns its selection under "id", and every other picker returns
            // it under "chosenKey".
            val result =
                    when (requestedData) {
                        ItemType.ProductService -> {
                            data?.getStringExtra("id")
                        }
                        else -> data?.getStringExtra("chosenKey")
                    }
            if (result != null) {
                when (requestedData) {
                    ItemType.ProductService -> {
                        // The "item_type" extra is used as an ordinal into ProductItemType, and a
                        // missing extra or missing intent falls back to ordinal 0. If the ordinal
                        // is SERVICE, the key is stored in service; any other type stores it in
                        // product.
                        val type = ProductItemType.values()[data?.getIntExtra("item_type", 0) ?: 0]
                        if (type == ProductItemType.SERVICE) {
                            serverViewModel.service = result
                        } else {
                            serverViewModel.product = result
                        }
                    }
                    ItemType.Tax -> serverViewModel.taxRate = result
                    ItemType.LedgerAccount -> serverViewModel.ledgerAccount = result
                    ItemType.EuGoodsServicesType -> serverViewModel.euGoodsServicesType = result
                    ItemType.EuSalesDescription -> serverViewModel.euSalesDescriptionType = result
                }
            }
        }
    }
    
    /**
     * A false value only clears isInitialized. A true value attaches the remaining observers and
     * the product picker listener, all bound to this activity's lifecycle.
     */
    private val initializedObserver = Observer<Boolean> { initialized ->
        isInitialized = initialized
        if (isInitialized) {
            serverViewModel.isEdit.observe(this, isEditObserver)
            serverViewModel.saveData.observe(this, saveDataObserver)
            serverViewModel.taxRatePickerValues.observe(this, taxRatePickerObserver)
            serverViewModel.ledgerAccountPickerValues.observe(this, ledgerAccountPickerObserver)
            serverViewModel.euGoodsServicesTypesPickerValues.observe(this, euGoodsServicesPickerObserver)
            serverViewModel.euSalesDescriptionsPickerValues.observe(this, euSalesDescriptionPickerObserver)
            serverViewModel.showErrors.observe(this, offlineStatus)
            binding.productPicker.setOnClickListener(productPickerClickListener)
        }
    }

    /**
     * Each time isEdit emits, the toolbar styling and its title switch between edit mode and
     * new-item mode.
     */
    private val isEditObserver = Observer<Boolean> { isEdit ->
        if (isEdit) {
            setEditToolbar(findViewById(R.id.toolbar))
        } else {
            setNewToolbar(findViewById(R.id.toolbar))
        }
        val isEditTitle = if (isEdit) R.string.title_edit_item else R.string.title_new_item
        findViewById<Toolbar>(R.id.toolbar).title = getString(isEditTitle)
    }

    /**
     * A null value is ignored. A non-null item is returned to the caller under "LINE_ITEM_DATA",
     * the same key createIntent uses for the input, and the screen then closes.
     */
    private val saveDataObserver = Observer<LineItemData> { savedData ->
        if (savedData != null) {
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("LINE_ITEM_DATA", savedData) })
            finish()
        }
    }

    /**
     * Every new list replaces the click listener, so the tax rate picker always opens with the
     * latest values.
     */
    private val taxRatePickerObserver = Observer<List<Pair<String, String>>> { values ->
        binding.taxRatePicker.setOnClickListener(TaxRatePickerClickListener(this, values))
    }

    /**
     * Rebuilt on every emission, so the ledger account picker always shows the most recent list.
     */
    private val ledgerAccountPickerObserver = Observer<List<Pair<String, String>>> { values ->
        binding.ledgerAccountPicker.setOnClickListener(
                LedgerAccountPickerClickListener(this, values))
    }

    /**
     * The purchase flag goes to the product/service picker under this key. The pick comes back to
     * onActivityResult with request code 600, which is ItemType.ProductService.
     */
    private val productPickerClickListener = View.OnClickListener {
        val intent = Intent(this, ProductsServicesPickerActivity::class.java)
        intent.putExtra(";alksdjf1", isPurchase)
        startActivityForResult(intent, ItemType.ProductService.requestCode)
    }

    /**
     * Swaps in a new listener each time the list of goods/services types changes.
     */
    private val euGoodsServicesPickerObserver = Observer<List<Pair<String, String>>> { values ->
        binding.euGoodsServicesPicker.setOnClickListener(
                EuGoodsServicesPickerClickListener(this, values))
    }

    /**
     * Swaps in a new listener each time the list of sales descriptions changes.
     */
    private val euSalesDescriptionPickerObserver = Observer<List<Pair<String, String>>> { values ->
        binding.euSalesDescriptionPicker.setOnClickListener(
                EuSalesDescriptionPickerClickListener(this, values))
    }

    /**
     * Injection has to run before the view model is built, because the factory receives the
     * injected fields. Both extras are required, since the non-null casts fail if either one is
     * absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as AccountingApplication).appComponent.inject(this)
        val documentData = intent.getSerializableExtra("DOCUMENT_DATA") as DocumentData
        val lineItemData = intent.getSerializableExtra("LINE_ITEM_DATA") as LineItemData
        isPurchase = documentData.documentType.isPurchase()

        // ViewModelProvider calls the factory only when this activity has no
        // CreateLineItemViewModel yet. A view model that is kept across a recreation therefore
        // keeps its state instead of being rebuilt from the extras.
        serverViewModel =
                ViewModelProvider(
                                this,
                                CreateLineItemViewModelFactory(
                                        realmConfig,
                                        countryCode,
                                        accountingApi.service,
                                        LineItemArgs(documentData, lineItemData)))[CreateLineItemViewModel::class.java]

        // Setting lifecycleOwner lets LiveData expressions in the layout update the views.
        // Assigning viewModel exposes the view model to the layout's bindings.
        binding =
                DataBindingUtil.setContentView<CreateLineItemBinding>(this, R.layout.activity_create_document_item)
                        .apply {
                            lifecycleOwner = this@CreateDocumentItemActivity
                            viewModel = serverViewModel
                        }

        applyCountryStyle(binding.scrollView, countryCode)

        setupToolbar(findViewById(R.id.toolbar))
        // The only observer registered directly in onCreate; every other observer waits behind it.
        serverViewModel.initialized.observe(this, initializedObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_edit_save, menu)
        // Returning true shows the save menu.
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Returns true for every item, including any that are not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_save -> {
                if (isInitialized) {
                    // After asking for a save, the keyboard is hidden and focus moves to the root
                    // view, off the input fields. The screen closes only when saveData later emits
                    // a non-null item.
                    serverViewModel.requestSave()
                    hideKeyboard(this, binding.createDocumentItemRoot)
                    binding.createDocumentItemRoot.requestFocus()
                }
            }
        }
        return true
    }

    /**
     * Sets an empty RESULT_CANCELED result before the default back handling finishes the activity.
     * The toolbar home action and up navigation both come through here.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    companion object {
        /**
         * Builds the launch intent with the two extras that onCreate reads back, so the keys used
         * here must match the keys used there.
         */
        fun createIntent(
                context: Context,
                documentData: DocumentData,
                lineItemData: LineItemData
        ): Intent {
            val intent = Intent(context, CreateDocumentItemActivity::class.java)
            intent.putExtra("DOCUMENT_DATA", documentData)
            intent.putExtra("LINE_ITEM_DATA", lineItemData)
            return intent
        }
    }
}

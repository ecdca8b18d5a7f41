/*
 * Creates a new product or service, or edits an existing one. The view model comes from
 * ViewModelProvider with a factory given the realm config, country, edition, API and a
 * CarriageInput of the type and id; the id is empty for a new item. A data-binding layout is bound
 * to the view model, with the activity as its lifecycle owner. The observers are fields, each a
 * CreateProductServiceObserver with its own kind number; onCreate attaches only the waiting-dialog
 * and initialized ones. The save menu item calls viewModel.save(). Picker results return by
 * request code and are written into the view model. onItemUploaded hands the saved id and type
 * back, then finishes.
 */
package com.zenvonor.accounting.productservice.screens.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import actiondialog.ModalWaitDialog
import app.activity.BaseActivity
import app.carriage.CarriageInput
import app.databinding.CreateProductServiceBinding
import app.lineitem.ViewModelFactory
import app.productservice.listeners.CreateProductServiceObserver
import app.productservice.listeners.ProductServiceBannerListener
import app.realm2.ApiServiceProvider
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.getChosenKey
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.productservice.screens.model.CreateProductServiceViewModel
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.screens.picker.PickerActivity
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout

/**
 * Creates a product or service, or edits one when an id is given. [CreateProductServiceObserver]
 * follows the view model (the kinds are listed there); the pickers are opened by
 * OptionClickListener and their choices come back to [onActivityResult].
 */
class CreateProductServiceActivity : BaseActivity() {

    lateinit var viewModel: CreateProductServiceViewModel
    lateinit var binding: CreateProductServiceBinding
    lateinit var modalWaitDialog: ModalWaitDialog

    /** The type the screen was opened for; an upload sets the stored item's type. */
    lateinit var intentType: ProductServiceType

    /** Null for a new item. */
    var productId: String? = null

    /**
     * Built at field initialisation with kind numbers 0 to 17, one per field. Each kind number
     * must stay unique and match the kind the observer class expects.
     */
    @JvmField val initializedObserver = CreateProductServiceObserver(this, 0)
    @JvmField val taxIncludedLabelObserver = CreateProductServiceObserver(this, 1)
    @JvmField val deleteButtonFooterObserver = CreateProductServiceObserver(this, 2)
    @JvmField val deleteButtonTitleObserver = CreateProductServiceObserver(this, 3)
    @JvmField val uploadApiErrorObserver = CreateProductServiceObserver(this, 4)
    @JvmField val deletedObserver = CreateProductServiceObserver(this, 5)
    @JvmField val deleteApiErrorObserver = CreateProductServiceObserver(this, 6)
    @JvmField val tdeErrorObserver = CreateProductServiceObserver(this, 7)
    @JvmField val saveWithoutTaxesErrorObserver = CreateProductServiceObserver(this, 8)
    @JvmField val showWaitingDialogObserver = CreateProductServiceObserver(this, 9)
    @JvmField val itemTypePickerValuesObserver = CreateProductServiceObserver(this, 10)
    @JvmField val salesLedgerAccountPickerValuesObserver = CreateProductServiceObserver(this, 11)
    @JvmField val purchaseLedgerAccountPickerValuesObserver = CreateProductServiceObserver(this, 12)
    @JvmField val salesTaxRatesPickerValuesObserver = CreateProductServiceObserver(this, 13)
    @JvmField val purchaseTaxRatesPickerValuesObserver = CreateProductServiceObserver(this, 14)
    @JvmField val uploadedProductObserver = CreateProductServiceObserver(this, 15)
    @JvmField val uploadedServiceObserver = CreateProductServiceObserver(this, 16)
    @JvmField val itemCodeErrorMessageObserver = CreateProductServiceObserver(this, 17)

    /** The fields show their errors once the view model asks for them; the binding reads the flag itself. */
    @JvmField val showErrorsObserver = androidx.lifecycle.Observer<Boolean> { binding.invalidateAll() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the application component is not an AppComponent.
        val component = (application as AccountingApplication).applicationComponent as AppComponent
        analytics = component.analyticsProvider.get()
        val countryCode = CountryCodeProvider.getCountryCode(component.countryCodeSource)
        val api = ApiServiceProvider.provideApiService(component.apiModule)
        // A missing extra falls back to NON_STOCK; a name that is not a ProductServiceType makes
        // valueOf throw IllegalArgumentException.
        intentType = ProductServiceType.valueOf(intent.getStringExtra(EXTRA_TYPE) ?: ProductServiceType.NON_STOCK.name)
        // createIntent stores a null id as "", and takeIf maps "" back to null. For example,
        // createIntent(ctx, STOCK, null) gives the extra "", productId null, and then "" again in
        // CarriageInput through orEmpty.
        productId = intent.getStringExtra(EXTRA_ID)?.takeIf { it.isNotEmpty() }

        // ViewModelProvider returns the existing view model when the activity is recreated, so the
        // factory only matters the first time.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                component.realmConfigProvider.get(), countryCode, api.accountingEdition,
                CarriageInput(intentType, productId.orEmpty()), api
            )
        ).get(CreateProductServiceViewModel::class.java)

        binding = CreateProductServiceBinding.inflate(layoutInflater)
        // Without a lifecycle owner, LiveData read by the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)
        // Created after setContentView, once the activity has its layout.
        modalWaitDialog = ModalWaitDialog(this)

        binding.deleteButton.setOnClickListener { viewModel.delete() }
        binding.contextualBanner.contextualBannerStatusListener = ProductServiceBannerListener(this)
        // Both are tied to this activity's lifecycle, so they stop receiving updates when it is
        // destroyed.
        viewModel.showWaitingDialog.observe(this, showWaitingDialogObserver)
        viewModel.initialized.observe(this, initializedObserver)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_edit_save, menu)
        // Returning true makes the menu show.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_save -> {
            viewModel.save()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The request code records whether the choice is for sales or purchases; onActivityResult uses
     * it to pick the view model setter.
     */
    fun openLedgerAccountPicker(options: List<Pair<String, String>>, isSales: Boolean) {
        startActivityForResult(
            PickerActivity.createIntent(this, R.string.ledger_account_label, options, null),
            if (isSales) SALES_LEDGER_REQUEST else PURCHASE_LEDGER_REQUEST
        )
    }

    /**
     * Same as the ledger picker, except the title comes from the view model.
     */
    fun openTaxRatePicker(options: List<Pair<String, String>>, isSales: Boolean) {
        startActivityForResult(
            PickerActivity.createIntent(this, viewModel.taxRateLabelResId(), options, null),
            if (isSales) SALES_TAX_REQUEST else PURCHASE_TAX_REQUEST
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or an empty result leaves the view model untouched.
        if (resultCode != RESULT_OK || data == null) return
        val key = data.getChosenKey()
        when (requestCode) {
            // ITEM_TYPE_REQUEST is public so other screens can start the type picker with it; the
            // chosen key must be a ProductServiceType name, or valueOf throws. Request codes not
            // listed are ignored.
            ITEM_TYPE_REQUEST -> viewModel.setItemType(ProductServiceType.valueOf(key))
            SALES_LEDGER_REQUEST -> viewModel.setSalesLedgerAccount(key)
            PURCHASE_LEDGER_REQUEST -> viewModel.setPurchasesLedgerAccount(key)
            SALES_TAX_REQUEST -> viewModel.setSalesTaxRate(key)
            PURCHASE_TAX_REQUEST -> viewModel.setPurchasesTaxRate(key)
        }
    }

    /** Closing an error dialog clears that error in the view model. */
    override fun onCancelled(dialogId: String) {
        // Any dialog id not listed falls through to dismissTdeError.
        when (dialogId) {
            "productStockMovementDialog", "productUploadErrorDialog" -> viewModel.dismissUploadErrors()
            "productDeleteErrorDialog" -> viewModel.dismissDeleteError()
            "tde_error_products_services" -> viewModel.dismissSaveWithoutTaxesError()
            else -> viewModel.dismissTdeError()
        }
    }

    /** The stock-movement dialog's other button sends the opening stock again. */
    override fun onNegativeAction(dialogId: String) {
        if (dialogId == "productStockMovementDialog") viewModel.retryStockMovements()
    }

    /**
     * Updating intentType means a later onItemUploaded reports the new type, not the one the
     * screen opened with.
     */
    fun setItemType(type: ProductServiceType) {
        intentType = type
    }

    /** The saved item's id goes back to the screen that opened this one. */
    fun onItemUploaded(id: String) {
        // The result uses the same EXTRA_ID and EXTRA_TYPE keys as createIntent, with the type as
        // its enum name.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ID, id).putExtra(EXTRA_TYPE, intentType.name))
        finish()
    }

    override fun getToolbarStatusLayout(): ToolbarStatusLayout? = binding.toolbarView

    override fun getScrollView() = binding.scrollView

    companion object {
        /**
         * ProductsServicesDetailActivity keeps its own private copies of these two key strings;
         * both sets must stay equal.
         */
        const val EXTRA_ID = "product_service_id"
        const val EXTRA_TYPE = "product_service_type"
        /**
         * 608 stays apart from the private codes 601 to 604 so onActivityResult can tell every
         * request apart.
         */
        const val ITEM_TYPE_REQUEST = 608
        private const val SALES_LEDGER_REQUEST = 601
        private const val PURCHASE_LEDGER_REQUEST = 602
        private const val SALES_TAX_REQUEST = 603
        private const val PURCHASE_TAX_REQUEST = 604

        /** An empty or null id opens the form for a new item of the type. */
        fun createIntent(context: Context, type: ProductServiceType, id: String?): Intent =
            Intent(context, CreateProductServiceActivity::class.java)
                .putExtra(EXTRA_TYPE, type.name)
                .putExtra(EXTRA_ID, id.orEmpty())
    }
}

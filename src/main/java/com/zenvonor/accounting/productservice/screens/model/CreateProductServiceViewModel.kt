/*
 * Drives a form for creating or editing a product or service, with tax and ledger rules that vary
 * by country. prepareServerState picks country-specific tax loaders and rule functions and
 * combines them with generic step functions into the CreateProductServiceLogic held in logic. Each
 * user action or field edit goes through server.updateScreen as a named step, whose lambda turns
 * the current state into a new one through logic. dynamicScreenValuesFunctions maps that state and
 * the calculated set onto the NotifyingLiveData fields the screen observes. Because logic is
 * lateinit, prepareServerState must run before any step that calls logic.
 */
package com.zenvonor.accounting.productservice.screens.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import accounting.sync.ApiError
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.forms.ServerViewModel
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.screens.views.contextualmessage.ContextualBanner
import app.analytics.DateFormatter
import app.realm.livedata.addMergeSources
import app.util.LocaleHelper
import app.product.create.CreateProductServiceController
import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import app.productform.CalculatedSet
import app.productform.CreateProductServiceLogic
import app.productform.CreateProductServiceGeneric
import app.productform.IrelandProductServiceLogic
import app.productform.SpainProductServiceLogic
import app.productform.TaxDetermination
import app.productform.UkProductServiceLogic
import api.impl.isNotGbOrIreland
import server.NotifyingLiveData
import server.ScreenProcessor
import utils.taxRateLabel

/**
 * Takes the country that selects the rule set, whether an existing item is being edited, and the
 * controller that supplies both the server resources and the ScreenProcessor.
 */
class CreateProductServiceViewModel(
    private val countryCode: Country.Code,
    val isEdit: Boolean,
    private val resourcesFactory: CreateProductServiceController
) : ServerViewModel<CreateProductServiceState, ProductServiceContext>() {
    /**
     * Assigned only in prepareServerState; any setter or action that reaches logic before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var logic: CreateProductServiceLogic

    /**
     * Each private setter sends one value to its logic step and names, in attachFields, the
     * observable field the value came from; the lambda ignores the step's second argument. The
     * NotifyingLiveData callbacks further down call these setters.
     */
    private fun setCostPrice(x: Double): Unit = server.updateScreen("setCostPrice", attachFields = listOf(costPrice)) { s, _ -> logic.setCostPrice(x, s) }

    private fun setDescription(x: String): Unit = server.updateScreen("setDescription", attachFields = listOf(description)) { s, _ -> logic.setDescription(x, s) }

    private fun setItemCode(x: String): Unit = server.updateScreen("setItemCode", attachFields = listOf(itemCode)) { s, _ -> logic.setItemCode(x, s) }

    private fun setNotes(x: String): Unit = server.updateScreen("setNotes", attachFields = listOf(notes)) { s, _ -> logic.setNotes(x, s) }

    private fun setOpeningPrice(x: Double): Unit = server.updateScreen("setOpeningPrice", attachFields = listOf(openingCostPrice)) { s, _ -> logic.setOpeningPrice(x, s) }

    private fun setOssUsed(x: Boolean): Unit = server.updateScreen("setOssUsed", attachFields = listOf(ossUsed)) { s, _ -> logic.setOssUsed(x, s) }

    private fun setQuantityOnHand(x: Double): Unit = server.updateScreen("setQuantityOnHand", attachFields = listOf(quantityOnHand)) { s, _ -> logic.setQuantityOnHand(x, s) }

    private fun setSalesPrice(x: Double): Unit = server.updateScreen("setSalesPrice", attachFields = listOf(salesPrice)) { s, _ -> logic.setSalesPrice(x, s) }

    private fun setTaxIncluded(x: Boolean): Unit = server.updateScreen("setTaxIncluded", attachFields = listOf(taxIncluded)) { s, _ -> logic.setTaxIncluded(x, s) }

    /**
     * Passes true to updateScreen, as retryStockMovements and the second save step do; its lambda
     * also uses the second argument r.
     */
    fun delete() {
        server.updateScreen("delete", true) { s, r -> logic.delete(s, r) }
    }

    fun dismissDeleteError() {
        server.updateScreen("dismissDeleteError") { s, _ -> logic.dismissDeleteError(s) }
    }

    /**
     * Clears the flag directly on the state with copy and does not go through logic, unlike
     * dismissDeleteError.
     */
    fun dismissSaveWithoutTaxesError() {
        server.updateScreen("dismissSaveWithoutTaxesError") { s, _ -> s.copy(saveWithoutTaxesError = false) }
    }

    /**
     * Like dismissSaveWithoutTaxesError, this clears the error by copying the state rather than
     * calling a logic step.
     */
    fun dismissTdeError() {
        server.updateScreen("dismissTdeError") { s, _ -> s.copy(tdeError = null) }
    }

    fun dismissUploadErrors() {
        server.updateScreen("dismissUploadErrors") { s, _ -> logic.dismissUploadErrors(s) }
    }

    fun retryStockMovements() {
        server.updateScreen("retryStockMovements", true) { s, r -> logic.retryStockMovements(s, r) }
    }

    /**
     * Uses two steps under the same name: the first only sets showErrors, so validation messages
     * are turned on as part of the save action, and the second hands the state to logic.save along
     * with the country's calculated set.
     */
    fun save() {
        server.updateScreen("save") { s, _ -> s.copy(showErrors = true) }
        server.updateScreen("save", true) { s, r -> logic.save(logic.calculatedSet, s, r) }
    }

    /**
     * Unlike the plain field setters, this step and the two ledger account steps also get
     * logic.calculatedSet and the second argument r, so the rules can depend on country overrides.
     */
    fun setItemType(type: ProductServiceType) {
        server.updateScreen("setItemType") { s, r -> logic.setItemType(type, logic.calculatedSet, s, r) }
    }

    fun setPurchasesLedgerAccount(id: String) {
        server.updateScreen("setPurchasesLedgerAccount") { s, r -> logic.setPurchasesLedgerAccount(id, logic.calculatedSet, s, r) }
    }

    fun setPurchasesTaxRate(id: String) {
        server.updateScreen("setPurchasesTaxRate") { s, _ -> logic.setPurchasesTaxRate(id, s) }
    }

    fun setSalesLedgerAccount(id: String) {
        server.updateScreen("setSalesLedgerAccount") { s, r -> logic.setSalesLedgerAccount(id, logic.calculatedSet, s, r) }
    }

    fun setSalesTaxRate(id: String) {
        server.updateScreen("setSalesTaxRate") { s, _ -> logic.setSalesTaxRate(id, s) }
    }

    /**
     * Returns the tax rate label resource for this country, taken from countryCode alone and not
     * from the server resources.
     */
    fun taxRateLabelResId(): Int = taxRateLabel(countryCode)

    /**
     * lockScreen and unlockScreen only toggle showWaitingDialog, which the screen observes to show
     * or hide its waiting dialog.
     */
    override fun unlockScreen() = showWaitingDialog.setValue(false)

    override fun lockScreen() = showWaitingDialog.setValue(true)

    /**
     * Takes the resources from the controller passed into the constructor; they are then handed to
     * prepareServerState and to both value-map functions.
     */
    override suspend fun prepareServerResources(): ProductServiceContext = resourcesFactory.resources
    /**
     * Builds logic for this country and returns the initial state, so it must finish before any
     * step that uses logic.
     */
    override suspend fun prepareServerState(serverResources: ProductServiceContext): CreateProductServiceState {
        // Chooses the sales and purchase tax loaders. GB and ES get their own, and other codes for
        // which isNotGbOrIreland() is true use TaxDetermination. The generic pair is reached only
        // for codes where it returns false, since GB was already matched above.
        val (taxLookup, purchaseDefaults) = when (countryCode) {
            Country.Code.GB -> Pair(UkProductServiceLogic::taxLookup, UkProductServiceLogic::purchaseDefaults)
            Country.Code.ES -> Pair(SpainProductServiceLogic::taxLookup, SpainProductServiceLogic::purchaseDefaults)
            else -> if (countryCode.isNotGbOrIreland()) {
                Pair(TaxDetermination::taxLookup, TaxDetermination::purchaseDefaults)
            } else {
                Pair(CreateProductServiceGeneric::taxLookup, CreateProductServiceGeneric::purchaseDefaults)
            }
        }
        // The calculated set starts with only the two tax loaders; its other rule functions keep
        // their defaults unless a country branch below replaces them.
        val calc = CalculatedSet(
            loadSalesTaxes = taxLookup,
            loadPurchaseTaxes = purchaseDefaults
        )
        // Every step function here comes from CreateProductServiceGeneric. The country branches
        // below copy only the calculated set, so save, delete, validate and the setters stay
        // generic for every country.
        val defaultLogic = CreateProductServiceLogic(
            CreateProductServiceGeneric::initState,
            CreateProductServiceGeneric::setSalesLedgerAccount,
            CreateProductServiceGeneric::setPurchasesLedgerAccount,
            CreateProductServiceGeneric::setItemType,
            CreateProductServiceGeneric::setItemCode,
            CreateProductServiceGeneric::setDescription,
            CreateProductServiceGeneric::setNotes,
            CreateProductServiceGeneric::setQuantityOnHand,
            CreateProductServiceGeneric::setOpeningPrice,
            CreateProductServiceGeneric::setSalesPrice,
            CreateProductServiceGeneric::setCostPrice,
            CreateProductServiceGeneric::setSalesTaxRate,
            CreateProductServiceGeneric::setPurchasesTaxRate,
            CreateProductServiceGeneric::setTaxIncluded,
            CreateProductServiceGeneric::setOssUsed,
            CreateProductServiceGeneric::validate,
            CreateProductServiceGeneric::save,
            CreateProductServiceGeneric::retryStockMovements,
            CreateProductServiceGeneric::delete,
            CreateProductServiceGeneric::dismissUploadErrors,
            CreateProductServiceGeneric::dismissDeleteError,
            calc
        )
        // country specific overrides of the calculated set
        logic = when (countryCode) {
            // GB replaces five rules: sales ledger accounts, sales tax rate editability,
            // tax-included visibility, the OSS toggle and the recurring-use message.
            Country.Code.GB -> defaultLogic.copy(
                calculatedSet = defaultLogic.calculatedSet.copy(
                    salesLedgerAccounts = UkProductServiceLogic::ledgerAccountRules,
                    salesTaxRateEditable = UkProductServiceLogic::taxRateRules,
                    showTaxIncluded = UkProductServiceLogic::taxIncludedRules,
                    showOssUsed = UkProductServiceLogic::ossRules,
                    showRecurrentContextualMessage = UkProductServiceLogic::recurringRules
                )
            )
            // ES replaces five rules, among them the item code length limit and stock section
            // visibility, which the UK branch leaves at their defaults.
            Country.Code.ES -> defaultLogic.copy(
                calculatedSet = defaultLogic.calculatedSet.copy(
                    salesTaxRateEditable = SpainProductServiceLogic::taxRateRules,
                    showTaxIncluded = SpainProductServiceLogic::taxIncludedRules,
                    itemCodeMaxLength = SpainProductServiceLogic::itemCodeRules,
                    salesLedgerAccounts = SpainProductServiceLogic::ledgerAccountRules,
                    showStockSection = SpainProductServiceLogic::stockRules
                )
            )
            // IE replaces only the stock section rule; every other country falls through to
            // defaultLogic unchanged.
            Country.Code.IE -> defaultLogic.copy(
                calculatedSet = defaultLogic.calculatedSet.copy(
                    showStockSection = IrelandProductServiceLogic::stockRules
                )
            )
            else -> defaultLogic
        }
        // Reads initState and the calculated set from the logic just assigned, so country
        // overrides already apply to the initial state.
        return logic.initState(logic.calculatedSet, serverResources)
    }

    /**
     * Values that depend only on the mode and resources: the delete button shows only in edit
     * mode, the item type can change only while creating, and currency is replaced by the
     * resources' locale.
     */
    override suspend fun staticScreenValuesFunctions(serverResources: ProductServiceContext): Map<NotifyingLiveData<*>, () -> Any?> = mapOf(
        showDeleteButton to { isEdit },
        itemTypeEnabled to { !isEdit },
        currency to { serverResources.locale }
    )

    /**
     * Pairs each observable field with a function of the state and the calculated set. Several
     * rules receive calculatedSet as an argument, so a country rule can consult other rules in the
     * same set. Null selections fall back to an empty name.
     */
    override fun dynamicScreenValuesFunctions(
        state: CreateProductServiceState,
        serverResources: ProductServiceContext
    ): Map<NotifyingLiveData<*>, () -> Any?> = logic.calculatedSet.let { calculatedSet ->
        mapOf(
            uploadApiError to { state.uploadError },
            deleteApiError to { state.deleteError },
            itemType to { state.itemType },
            salesLedgerAccountPickerValues to { calculatedSet.salesLedgerAccountPickerValues(calculatedSet, serverResources) },
            purchaseLedgerAccountPickerValues to { calculatedSet.purchasesLedgerAccountPickerValues(calculatedSet, serverResources) },
            salesTaxRatesPickerValues to { calculatedSet.salesTaxRatesPickerValues(state) },
            purchaseTaxRatesPickerValues to { calculatedSet.purchaseTaxRatesPickerValues(state) },
            itemTypePickerValues to { calculatedSet.itemTypePickerValuesResIds(serverResources) },
            selectedSalesLedgerAccountName to { state.salesLedgerAccount?.displayText() ?: "" },
            selectedPurchasesLedgerAccountName to { state.purchasesLedgerAccount?.displayText() ?: "" },
            selectedItemTypeResId to { state.itemType.titleResId },
            selectedSalesTaxRateName to { state.salesTaxRate?.name ?: "" },
            selectedPurchasesTaxRateName to { state.purchasesTaxRate?.name ?: "" },
            salesTaxRateEditable to { calculatedSet.salesTaxRateEditable(calculatedSet, state, serverResources) },
            purchasesTaxRateEditable to { calculatedSet.purchasesTaxRateEditable(calculatedSet, state, serverResources) },
            showSalesTax to { calculatedSet.showSalesTax(serverResources) },
            showPurchasesTax to { calculatedSet.showPurchasesTax(serverResources) },
            taxIncludedLabel to { calculatedSet.taxIncludedLabel() },
            showTaxIncluded to { calculatedSet.showTaxIncluded(calculatedSet, serverResources) },
            taxIncluded to { state.taxIncluded },
            itemCode to { state.itemCode },
            itemCodeError to { calculatedSet.itemCodeError(state, serverResources) },
            itemCodeErrorMessage to { calculatedSet.itemCodeErrorMessage(state) },
            itemCodeMaxLength to { calculatedSet.itemCodeMaxLength(state) },
            description to { state.description },
            notes to { state.notes },
            salesPriceLabel to { calculatedSet.salesPriceLabel(state) },
            salesPrice to { state.salesPrice },
            costPrice to { state.costPrice },
            openingCostPrice to { state.openingCostPrice },
            quantityOnHand to { state.quantityOnHand },
            showPurchaseDefaults to { calculatedSet.showPurchaseDefaults(state) },
            usedInRecurring to { calculatedSet.showRecurrentContextualMessage(serverResources) },
            showStockSection to { calculatedSet.showStockSection(state, serverResources) },
            uploadedProduct to { state.uploadedProduct },
            uploadedService to { state.uploadedService },
            deleted to { state.deleted },
            deleteButtonTitle to { calculatedSet.deleteButtonTitle(state) },
            deleteButtonFooter to { calculatedSet.deleteButtonFooter(state, serverResources) },
            deleteButtonEnabled to { calculatedSet.deleteButtonEnabled(state, serverResources) },
            showOssUsed to { calculatedSet.showOssUsed(state, serverResources) },
            ossUsed to { state.ossUsed },
            tdeError to { state.tdeError },
            saveWithoutTaxesError to { state.saveWithoutTaxesError },
            showErrors to { state.showErrors }
        )
    }

    /**
     * Driven only by lockScreen and unlockScreen and not by any state value.
     */
    val showWaitingDialog = NotifyingLiveData(false)

    /**
     * Starts as NON_STOCK, and selectedItemTypeResId starts as the matching non-stock title, until
     * the dynamic map supplies the state's item type.
     */
    val itemType = NotifyingLiveData(ProductServiceType.NON_STOCK)
    val itemTypeEnabled = NotifyingLiveData(true)

    /**
     * Turned on by the first save step and then mirrored from state.showErrors.
     */
    val showErrors = NotifyingLiveData(false)

    /**
     * Filled only from the static map, so it stays true for the whole edit session and false while
     * creating.
     */
    val showDeleteButton = NotifyingLiveData(false)
    val deleteButtonTitle = NotifyingLiveData<Int>()
    val deleteButtonFooter = NotifyingLiveData<Int>()
    val deleteButtonEnabled = NotifyingLiveData(true)

    val showPurchaseDefaults = NotifyingLiveData(true)
    val usedInRecurring = NotifyingLiveData(false)

    /**
     * The trailing lambda passes each new value on to setItemCode, so the state holds the edited
     * text; the fields below built with a lambda work the same way.
     */
    val itemCode = NotifyingLiveData("") { setItemCode(it) }
    /**
     * 450 is only the starting limit; the dynamic map replaces it with
     * calculatedSet.itemCodeMaxLength, which ES overrides.
     */
    val itemCodeMaxLength = NotifyingLiveData(450)
    val itemCodeErrorMessage = NotifyingLiveData(R.string.field_is_required)
    val itemCodeError = NotifyingLiveData(false)

    val description = NotifyingLiveData("") { setDescription(it) }

    val notes = NotifyingLiveData("") { setNotes(it) }

    val salesPriceLabel = NotifyingLiveData(R.string.sales_price)
    val showStockSection = NotifyingLiveData(false)
    /**
     * quantityOnHand and openingCostPrice belong to the stock section, whose visibility comes from
     * showStockSection and is overridden for ES and IE.
     */
    val quantityOnHand = NotifyingLiveData(0.0) { setQuantityOnHand(it) }
    val openingCostPrice = NotifyingLiveData(0.0) { setOpeningPrice(it) }

    val salesPrice = NotifyingLiveData(0.0) { setSalesPrice(it) }
    val costPrice = NotifyingLiveData(0.0) { setCostPrice(it) }

    /**
     * Starts from the currency code for countryCode; the static map later sets it from the
     * resources' locale.
     */
    val currency = NotifyingLiveData(LocaleHelper.getCurrencyCode(countryCode))

    /**
     * A plain MutableLiveData that is false until onInitCompleted sets it to true.
     */
    val initialized = MutableLiveData(false)

    override fun onInitCompleted() {
        initialized.value = true
    }

    /**
     * Picker entries are pairs; all start empty and are filled from the calculated set through the
     * dynamic map.
     */
    val salesLedgerAccountPickerValues = NotifyingLiveData(emptyList<Pair<String, String>>())
    val purchaseLedgerAccountPickerValues = NotifyingLiveData(emptyList<Pair<String, String>>())
    val salesTaxRatesPickerValues = NotifyingLiveData(emptyList<Pair<String, String>>())
    val purchaseTaxRatesPickerValues = NotifyingLiveData(emptyList<Pair<String, String>>())
    val itemTypePickerValues = NotifyingLiveData(emptyList<Pair<String, Int>>())

    val selectedSalesLedgerAccountName = NotifyingLiveData("")
    val selectedPurchasesLedgerAccountName = NotifyingLiveData("")
    val selectedItemTypeResId = NotifyingLiveData(R.string.non_stock_title)
    val selectedSalesTaxRateName = NotifyingLiveData("")
    val selectedPurchasesTaxRateName = NotifyingLiveData("")
    val salesTaxRateEditable = NotifyingLiveData(true)
    val purchasesTaxRateEditable = NotifyingLiveData(true)

    /**
     * Edits go through setTaxIncluded; whether the toggle shows comes from showTaxIncluded, which
     * GB and ES override.
     */
    val taxIncluded = NotifyingLiveData(false) { setTaxIncluded(it) }
    val showSalesTax = NotifyingLiveData(true)
    val showPurchasesTax = NotifyingLiveData(true)
    val showTaxIncluded = NotifyingLiveData(true)
    val taxIncludedLabel = NotifyingLiveData(R.string.vat_included)

    /**
     * Besides holding the uploaded product, the callback copies its id into uploadedProductId, or
     * an empty string when the value is null.
     */
    val uploadedProduct = NotifyingLiveData<Product?>(null) {
        uploadedProductId = it?.id ?: ""
    }
    val uploadedService = NotifyingLiveData<Service>()

    val deleted = NotifyingLiveData(false)

    /**
     * The upload and delete errors mirror state.uploadError and state.deleteError; tdeError is
     * cleared by dismissTdeError.
     */
    val uploadApiError = NotifyingLiveData<ApiError>()
    val deleteApiError = NotifyingLiveData<ApiError>()
    val tdeError = NotifyingLiveData<ApiError?>(null)
    val saveWithoutTaxesError = NotifyingLiveData(false)
    val showOssUsed = NotifyingLiveData(false)
    /**
     * Edits go through setOssUsed; showOssUsed, which GB overrides, decides whether the toggle is
     * shown.
     */
    val ossUsed = NotifyingLiveData(false) { setOssUsed(it) }

    /**
     * Written only by the uploadedProduct callback, so it keeps the last uploaded product's id, or
     * an empty string.
     */
    var uploadedProductId: String = ""

    // recurring messages
    val contextualMessageState = MutableLiveData<ContextualBanner.BannerState?>(null)
    /**
     * Built lazily on first access and starts at false. It merges usedInRecurring, which comes
     * from the calculated set, with contextualMessageState, and RecurringBannerUpdater gets both
     * this view model and the mediator it writes to.
     */
    val showRecurringContextualMessage: LiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            value = false

            addMergeSources(
                usedInRecurring, contextualMessageState,
                action = RecurringBannerUpdater(model = this@CreateProductServiceViewModel, result = this)
            )
        }
    }

    /**
     * Declared last, and Kotlin initializes properties in declaration order, so every field above
     * already exists when createStore receives this.
     */
    override val server: ScreenProcessor<CreateProductServiceState, ProductServiceContext> = resourcesFactory.createStore(this)
}

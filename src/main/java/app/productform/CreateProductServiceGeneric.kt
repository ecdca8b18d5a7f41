/*
 * Runs a product or service create-and-edit form as a set of pure steps: each function takes a
 * CreateProductServiceState and returns a changed copy. initState picks createInit or editInit to
 * build the starting state, and each then loads the sales and purchase tax lists through
 * CalculatedSet. The setters change single fields, and a ledger account change also re-derives the
 * linked tax rate. save checks canSave, builds a Product or Service dto, persists it through
 * resources.api and, for stock products with a quantity, sends an opening stock movement. Outcomes
 * come back as state flags rather than exceptions.
 */
package app.productform

import app.mapping.toDto
import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.productservice.entities.Product
import com.zenvonor.accounting.productservice.entities.Service
import com.zenvonor.accounting.productservice.entities.ServiceRate
import com.zenvonor.accounting.productservice.entities.createService
import com.zenvonor.accounting.productservice.entities.getServiceDefaultTaxRateId
import com.zenvonor.accounting.productservice.entities.stockItemOpeningMovement
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import accounting.sync.ApiError

/**
 * Holds no fields, so all form state lives in the arguments and return values; a caller that drops
 * the returned copy loses the change.
 */
object CreateProductServiceGeneric {

    suspend fun createInit(
        calculatedSet: CalculatedSet,
        resources: ProductServiceContext
    ): CreateProductServiceState {
        val productSettings = resources.productSettings
        // Both default ledger accounts follow the configured productServiceType, not any stored
        // item, since a new item has none yet.
        val salesLedgerAccount = calculatedSet.defaultSalesLedgerAccount(productSettings.productServiceType, resources)
        val purchasesLedgerAccount = calculatedSet.defaultPurchasesLedgerAccount(productSettings.productServiceType, resources)

        val result = CreateProductServiceState(
            itemType = productSettings.productServiceType,
            salesLedgerAccount = salesLedgerAccount,
            purchasesLedgerAccount = purchasesLedgerAccount
        )
        // The loaders are chained, each fed the previous result, so the purchase loader keeps what
        // the sales loader added; the default rates are computed last and are handed the state
        // with both lists loaded.
        val resultState = calculatedSet.loadSalesTaxes(result, resources)
        val newResultState = calculatedSet.loadPurchaseTaxes(resultState, resources)
        return newResultState.copy(
            salesTaxRate = calculatedSet.defaultSalesTaxRate(salesLedgerAccount, calculatedSet, newResultState, resources),
            purchasesTaxRate = calculatedSet.defaultPurchaseTaxRate(purchasesLedgerAccount, calculatedSet, newResultState, resources)
        )
    }

    suspend fun delete(state: CreateProductServiceState, resources: ProductServiceContext) : CreateProductServiceState {
        // With no productService in the context the state comes back unchanged and nothing is
        // sent.
        val product = resources.productService
            ?: return state
        val result = resources.api.serializeDto(product)
        // Success only sets deleted; a failure keeps every field and stores the error until
        // dismissDeleteError clears it.
        return if (result.success) {
            state.copy(deleted = true)
        } else {
            state.copy(deleteError = result.error)
        }
    }

    suspend fun editInit(
        calculatedSet: CalculatedSet,
        resources: ProductServiceContext
    ): CreateProductServiceState {
        val id = resources.userId
        // The branch follows the configured productSettings type, and the lookup result is
        // asserted with !!, so a missing item for the id throws a NullPointerException.
        val result: CreateProductServiceState = if (resources.productSettings.productServiceType.isProduct) {
            val product = resources.getProductById(id)!!
            val productServiceType = if (product.isStockItem) {
                ProductServiceType.STOCK
            } else {
                ProductServiceType.NON_STOCK
            }
            // Only the first price is read; with no prices, salesPrice becomes 0.0 and taxIncluded
            // false.
            val salesPrice = product.prices.firstOrNull()
            CreateProductServiceState(
                itemType = productServiceType,
                itemCode = product.code,
                description = product.description,
                notes = product.notes ?: "",
                salesPrice = salesPrice?.price ?: 0.0,
                costPrice = product.costPrice,
                salesLedgerAccount = product.salesLedgerAccount ?: calculatedSet.defaultSalesLedgerAccount(productServiceType, resources),
                purchasesLedgerAccount = product.purchaseLedgerAccount ?: calculatedSet.defaultPurchasesLedgerAccount(productServiceType, resources),
                salesTaxRate = calculatedSet.fixSalesTaxIfNeeded(product.salesTaxRate, resources),
                purchasesTaxRate = product.purchaseTaxRate,
                taxIncluded = salesPrice?.includesTax ?: false
            )
        } else {
            // Services fill no purchase account, purchase rate or cost price, so those keep the
            // state's own defaults.
            val resource = resources.getServiceById(id)!!
            val salesRate = resource.prices.firstOrNull()
            CreateProductServiceState(
                itemType = ProductServiceType.SERVICE,
                itemCode = resource.code,
                description = resource.description,
                notes = resource.notes ?: "",
                salesPrice = salesRate?.rate ?: 0.0,
                salesLedgerAccount = resource.salesLedgerAccount ?: calculatedSet.defaultSalesLedgerAccount(ProductServiceType.SERVICE, resources),
                salesTaxRate = calculatedSet.fixSalesTaxIfNeeded(resource.salesTaxRate, resources),
                taxIncluded = salesRate?.includesTax ?: false,
                ossUsed = resource.ossService
            )
        }

        // Tax lists load after the fields are filled, in the same order as createInit.
        val resultState = calculatedSet.loadSalesTaxes(result, resources)
        val newResultState = calculatedSet.loadPurchaseTaxes(resultState, resources)
        return newResultState
    }

    fun canSave(
        calculatedSet: CalculatedSet,
        state: CreateProductServiceState,
        resources: ProductServiceContext
    ): Boolean {
        // All four checks must pass, and && stops early: with description "Bolt" and itemCode ""
        // the result is false before either CalculatedSet check runs.
        return state.description.isNotEmpty()
                && state.itemCode.isNotEmpty()
                && !calculatedSet.itemCodeError(state, resources)
                && !calculatedSet.taxRatesNotLoadedError(calculatedSet, state, resources)
    }

    suspend fun retryStockMovements(
        state: CreateProductServiceState,
        resources: ProductServiceContext
    ): CreateProductServiceState {
        // The product is rebuilt from the form via toProduct, not taken from uploadedProduct.
        val stockMovement =
            state.toProduct(resources).stockItemOpeningMovement(
                resources.countryCode,
                state.quantityOnHand,
                state.openingCostPrice
            )
        val stockItemResult = resources.api.persistDto(stockMovement, true)
        // Unlike the movement sent in save, this also needs updatedModel to be non-null; success
        // with a null model stores result.error instead of clearing it.
        return if (stockItemResult.success && stockItemResult.updatedModel != null) {
            state.copy(uploadError = null)
        } else {
            state.copy(uploadError = stockItemResult.error)
        }
    }

    suspend fun save(
        calculatedSet: CalculatedSet,
        state: CreateProductServiceState,
        resources: ProductServiceContext
    ): CreateProductServiceState {
        // Starting from the input state means a failed save keeps everything the user typed.
        var newState = state

        if (canSave(calculatedSet, state, resources)) {
            // The dto kind follows state.itemType, which setItemType can change away from the
            // configured type.
            val dto = if (state.itemType.isProduct) {
                state.toProduct(resources)
            } else {
                if (resources.isExistingItem) {
                    // The cast throws if productService is not a Service, and prices[0] throws on
                    // an empty list; the first rate's id and serviceRateTypeId are kept while
                    // price and tax flag come from the form.
                    val service = resources.productService as Service
                    val rate = service.prices[0]
                    val newRate = ServiceRate(
                        id = rate.id,
                        rate = state.salesPrice,
                        name = resources.companyId,
                        includesTax = state.taxIncluded,
                        serviceRateTypeId = rate.serviceRateTypeId
                    )
                    // prices becomes a one-element list, so any rates after the first are not
                    // carried into the dto.
                    service.copy(
                        code = state.itemCode,
                        description = state.description,
                        prices = listOf(newRate),
                        salesLedgerAccount = state.salesLedgerAccount?.toDto(),
                        salesTaxRate = state.salesTaxRate?.toDto(),
                        notes = state.notes,
                        ossService = state.ossUsed
                    )
                } else {
                    // The default tax rate is looked up in realmCache by the country's service
                    // default id; if none is found, null is passed.
                    createService(
                        state.itemCode,
                        state.description,
                        state.salesPrice,
                        state.salesTaxRate?.toDto(),
                        state.salesLedgerAccount.toDto(),
                        state.taxIncluded,
                        state.notes,
                        resources.realmCache.getById(getServiceDefaultTaxRateId(resources.countryCode))?.toDto(),
                        resources.serviceRateTypes,
                        state.ossUsed
                    )
                }
            }

            // When isExistingItem is true the push flag passed to persistDto is false; every other item is
            // persisted with the flag set to true.
            val pushToxero = !resources.isExistingItem
            val result = resources.api.persistDto(dto, pushToxero)
            val updatedModel = result.updatedModel

            // A save counts as failed if success is false or if no updatedModel came back.
            if (!result.success || updatedModel == null) {
                val responseError = result.error
                // A duplicate item code is remembered so the form can flag it.
                if (responseError != null && responseError == ApiError.FATAL_HTTP_ERROR
                            && responseError.message == "has already been taken"
                ) {
                    // The list is copied and added to with no check, so the same rejected code
                    // saved twice appears twice.
                    newState = newState.copy(itemCodeErrorCache = newState.itemCodeErrorCache.toMutableList().apply { add(state.itemCode) })
                } else {
                    // Every other failure, including success with a null model, lands in
                    // uploadError.
                    newState = newState.copy(uploadError = result.error)
                }
            } else if (state.itemType.isProduct) {
                val updatedProduct = ((updatedModel as Product))
                // uploadedProduct is recorded before the stock movement is tried, so it stays set
                // even if the movement fails.
                newState = newState.copy(uploadedProduct = updatedProduct)
                // A movement is sent only for stock items with a positive quantity; quantityOnHand
                // 0.0 sends none. It is built from the server's returned product, not from the
                // form.
                if (updatedProduct.isStockItem && (state.quantityOnHand > 0.0)) {
                    val stockItemResult =
                        resources.api.persistDto(updatedProduct.stockItemOpeningMovement(
                            resources.countryCode,
                            state.quantityOnHand,
                            state.openingCostPrice), true)
                    // A failed movement leaves uploadedProduct set, so the product exists even
                    // though uploadError is reported; retryStockMovements can send the movement
                    // again.
                    if (!stockItemResult.success) {
                        newState = newState.copy(uploadError = stockItemResult.error)
                    }
                }
            } else {
                // as? yields null when the returned model is not a Service, so uploadedService can
                // be null after a successful save.
                newState = newState.copy(uploadedService = updatedModel as? Service)
            }
        } else if (calculatedSet.taxRatesNotLoadedError(calculatedSet, state, resources)) {
            newState = newState.copy(saveWithoutTaxesError = true)
        }

        // showErrors is set to true on every path, including a failed save or a form that could not
        // be saved, so callers must look at uploadError, saveWithoutTaxesError and
        // itemCodeErrorCache to tell success from failure.
        return newState.copy(showErrors = true)
    }

    fun selectLedgerAccount(
        ledgerAccountId: String,
        calculatedSet: CalculatedSet,
        state: CreateProductServiceState,
        resources: ProductServiceContext
    ): CreateProductServiceState {
        // An id not among the sales ledger accounts keeps the current account, but the tax rate is
        // still re-resolved.
        val ledgerAccount = calculatedSet.salesLedgerAccounts(resources).find { it.id == ledgerAccountId }
        // resolvePurchaseTaxRate is the step that rewrites salesTaxRate from the newly chosen
        // sales account.
        return resolvePurchaseTaxRate(
            calculatedSet,
            state.copy(salesLedgerAccount = ledgerAccount ?: state.salesLedgerAccount),
            resources
        )
    }

    fun resolveSalesTaxRate(
        calculatedSet: CalculatedSet,
        state: CreateProductServiceState,
        resources: ProductServiceContext
    ): CreateProductServiceState {
        // Writes purchasesTaxRate. When that rate is not editable, the purchase tax whose id
        // equals the purchases account's taxCodeId is used, so taxCodeId "T1" picks the "T1"
        // entry; when editable, the current purchase rate stays.
        val taxRate: RealmTaxRate? = if (!calculatedSet.purchasesTaxRateEditable(calculatedSet, state, resources)) {
            state.purchaseTaxes.find { it.id == state.purchasesLedgerAccount?.taxCodeId }
                ?: state.salesTaxRate
        } else {
            state.purchasesTaxRate
        }
        return state.copy(purchasesTaxRate = taxRate)
    }

    fun resolvePurchaseTaxRate(
        calculatedSet: CalculatedSet,
        state: CreateProductServiceState,
        resources: ProductServiceContext
    ): CreateProductServiceState {
        // Writes salesTaxRate. When that rate is not editable, the sales tax matching the sales
        // account's taxCodeId is taken, else the current rate stays; when editable, it is left as
        // is.
        val taxRate: RealmTaxRate? = if (!calculatedSet.salesTaxRateEditable(calculatedSet, state, resources)) {
            state.salesTaxes.find { it.id == state.salesLedgerAccount?.taxCodeId }
                ?: state.salesTaxRate
        } else {
            state.salesTaxRate
        }
        return state.copy(salesTaxRate = taxRate)
    }

    /** A new item starts from the defaults; an edited one from the stored product or service. */
    suspend fun initState(calculatedSet: CalculatedSet, resources: ProductServiceContext): CreateProductServiceState =
        if (resources.isExistingItem) editInit(calculatedSet, resources) else createInit(calculatedSet, resources)

    /** The business's stored tax rates, read from the database. */
    suspend fun loadSalesTaxesFromDb(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        state.copy(salesTaxes = resources.salesTaxRates)

    /**
     * Fills purchaseTaxes from the context's salesTaxRates.
     */
    suspend fun loadPurchaseTaxesFromDb(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        state.copy(purchaseTaxes = resources.salesTaxRates)

    /**
     * Same result as loadSalesTaxesFromDb; only the sales list changes.
     */
    suspend fun taxLookup(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        loadSalesTaxesFromDb(state, resources)

    /**
     * Same result as loadPurchaseTaxesFromDb.
     */
    suspend fun purchaseDefaults(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        loadPurchaseTaxesFromDb(state, resources)

    /**
     * Identical to selectLedgerAccount, including the sales tax rate re-resolution.
     */
    fun setSalesLedgerAccount(id: String, calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        selectLedgerAccount(id, calculatedSet, state, resources)

    /** An id that is not among the purchase ledger accounts keeps the current account. */
    fun setPurchasesLedgerAccount(id: String, calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState {
        val ledgerAccount = calculatedSet.purchasesLedgerAccounts(resources).find { it.id == id }
        // resolveSalesTaxRate then re-derives purchasesTaxRate from the new purchases account.
        return resolveSalesTaxRate(calculatedSet, state.copy(purchasesLedgerAccount = ledgerAccount ?: state.purchasesLedgerAccount), resources)
    }

    /** A new type brings its default ledger accounts and their tax rates; a stock code too long is cleared. */
    fun setItemType(itemType: ProductServiceType, calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState {
        val salesLedgerAccount = calculatedSet.defaultSalesLedgerAccount(itemType, resources)
        val purchasesLedgerAccount = calculatedSet.defaultPurchasesLedgerAccount(itemType, resources)
        // resetItemCodeIfNeeded sees the state with the new type already set, and the tax defaults
        // below are computed from its result.
        val next = calculatedSet.resetItemCodeIfNeeded(
            state.copy(itemType = itemType, salesLedgerAccount = salesLedgerAccount, purchasesLedgerAccount = purchasesLedgerAccount)
        )
        return next.copy(
            salesTaxRate = calculatedSet.defaultSalesTaxRate(salesLedgerAccount, calculatedSet, next, resources),
            purchasesTaxRate = calculatedSet.defaultPurchaseTaxRate(purchasesLedgerAccount, calculatedSet, next, resources)
        )
    }

    /**
     * Nothing is checked here; canSave rejects an empty code later.
     */
    fun setItemCode(code: String, state: CreateProductServiceState) = state.copy(itemCode = code)

    fun setDescription(description: String, state: CreateProductServiceState) = state.copy(description = description)

    fun setNotes(notes: String, state: CreateProductServiceState) = state.copy(notes = notes)

    /**
     * Not checked here; save sends an opening movement only above 0.0, so 0.0 or a negative value
     * creates none.
     */
    fun setQuantityOnHand(quantity: Double, state: CreateProductServiceState) = state.copy(quantityOnHand = quantity)

    /**
     * Used as the movement cost both in save and in retryStockMovements.
     */
    fun setOpeningPrice(price: Double, state: CreateProductServiceState) = state.copy(openingCostPrice = price)

    /**
     * For services this becomes the rate value of the single ServiceRate built on save.
     */
    fun setSalesPrice(price: Double, state: CreateProductServiceState) = state.copy(salesPrice = price)

    fun setCostPrice(price: Double, state: CreateProductServiceState) = state.copy(costPrice = price)

    /** An id not among the loaded sales taxes keeps the current rate. */
    fun setSalesTaxRate(id: String, state: CreateProductServiceState) =
        state.copy(salesTaxRate = state.salesTaxes.find { it.id == id } ?: state.salesTaxRate)

    /**
     * Only purchaseTaxes is searched; an unknown id keeps the current purchase rate.
     */
    fun setPurchasesTaxRate(id: String, state: CreateProductServiceState) =
        state.copy(purchasesTaxRate = state.purchaseTaxes.find { it.id == id } ?: state.purchasesTaxRate)

    /**
     * On save this becomes includesTax of the service rate.
     */
    fun setTaxIncluded(included: Boolean, state: CreateProductServiceState) = state.copy(taxIncluded = included)

    /**
     * Only the service branches of save read this flag.
     */
    fun setOssUsed(used: Boolean, state: CreateProductServiceState) = state.copy(ossUsed = used)

    /**
     * Same check as canSave, but it returns a Boolean and sets neither showErrors nor any error
     * flag.
     */
    fun validate(calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): Boolean =
        canSave(calculatedSet, state, resources)

    /**
     * Clears only uploadError; uploadedProduct and uploadedService stay as they were.
     */
    fun dismissUploadErrors(state: CreateProductServiceState) = state.copy(uploadError = null)

    /**
     * Clears only deleteError; the deleted flag is untouched.
     */
    fun dismissDeleteError(state: CreateProductServiceState) = state.copy(deleteError = null)
}

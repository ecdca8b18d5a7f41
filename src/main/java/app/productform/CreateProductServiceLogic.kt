package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType

/**
 * Bundles the form's behaviour as function values, so one action can be swapped with copy() and
 * the rest kept. Every action takes the current CreateProductServiceState and returns the next one
 * rather than changing a shared object. Only initState, save, retryStockMovements and delete suspend;
 * the setters and dismiss calls are plain functions. Ledger accounts, item type, validate and
 * save also take the CalculatedSet and ProductServiceContext, while the field setters need only
 * the state. validate returns a Boolean and no new state. Because this is a data class,
 * equals and hashCode compare the lambdas by reference, so two instances built from separate but
 * identical lambdas are not equal.
 */
data class CreateProductServiceLogic(

    // === Lifecycle ===

    val initState: suspend (
        settings: CalculatedSet,
        context: ProductServiceContext
    ) -> CreateProductServiceState,

    // === User actions ===

    val setSalesLedgerAccount: (
        value: String,
        settings: CalculatedSet,
        state: CreateProductServiceState,
        context: ProductServiceContext
    ) -> CreateProductServiceState,

    val setPurchasesLedgerAccount: (
        value: String,
        settings: CalculatedSet,
        state: CreateProductServiceState,
        context: ProductServiceContext
    ) -> CreateProductServiceState,

    val setItemType: (
        itemType: ProductServiceType,
        settings: CalculatedSet,
        state: CreateProductServiceState,
        context: ProductServiceContext
    ) -> CreateProductServiceState,

    val setItemCode: (
        code: String,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setDescription: (
        description: String,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setNotes: (
        notes: String,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setQuantityOnHand: (
        quantityOnHand: Double,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setOpeningPrice: (
        openingPrice: Double,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setSalesPrice: (
        price: Double,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setCostPrice: (
        price: Double,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setSalesTaxRate: (
        value: String,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setPurchasesTaxRate: (
        value: String,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setTaxIncluded: (
        included: Boolean,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val setOssUsed: (
        used: Boolean,
        state: CreateProductServiceState
    ) -> CreateProductServiceState,

    val validate: (
        settings: CalculatedSet,
        state: CreateProductServiceState,
        context: ProductServiceContext
    ) -> Boolean,

    val save: suspend (
        settings: CalculatedSet,
        state: CreateProductServiceState,
        context: ProductServiceContext
    ) -> CreateProductServiceState,

    val retryStockMovements: suspend (
        state: CreateProductServiceState,
        context: ProductServiceContext
    ) -> CreateProductServiceState,

    val delete: suspend (
        state: CreateProductServiceState,
        context: ProductServiceContext
    ) -> CreateProductServiceState,

    val dismissUploadErrors: (state: CreateProductServiceState) -> CreateProductServiceState,

    val dismissDeleteError: (state: CreateProductServiceState) -> CreateProductServiceState,

    // === Data for UI ===

    val calculatedSet: CalculatedSet
)

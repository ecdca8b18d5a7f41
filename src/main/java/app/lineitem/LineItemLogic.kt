/*
 * Bundles the line-item editing steps as replaceable function values, each defaulting to the
 * matching LineItemGeneric function, so any step can be swapped through named arguments or copy.
 * Apart from init, which builds the first LineItemState, each step takes the current state plus
 * its new input and returns the resulting state. init, setProduct, setService and
 * setEuGoodsServicesTypeId are suspend functions and must be called from a coroutine.
 */
package app.lineitem

/**
 * Only calculated lacks a default and must be passed in. Steps that depend on derived values, such
 * as quantity, unit price, product and save, take a CalculatedSet argument, and those needing
 * business context take LineItemResources.
 */
data class LineItemLogic(
    val init: suspend (
        calculated: CalculatedSet,
        resources: LineItemResources
    ) -> LineItemState = LineItemGeneric::init,

    val setEuGoodsServicesTypeId: suspend (
        euGoodsServicesTypeId: String,
        calculated: CalculatedSet,
        state: LineItemState,
        resources: LineItemResources
    ) -> LineItemState = LineItemGeneric::setEuGoodsServicesTypeId,

    val setEuSalesDescriptionId: (
        euSalesDescriptionId: String,
        state: LineItemState,
        resources: LineItemResources
    ) -> LineItemState = LineItemGeneric::setEuSalesDescriptionId,

    val setDetails: (
        details: String,
        state: LineItemState
    ) -> LineItemState = LineItemGeneric::setDetails,

    val setQuantity: (
        quantity: Double,
        calculated: CalculatedSet,
        state: LineItemState
    ) -> LineItemState = LineItemGeneric::setQuantity,

    val setUnitPrice: (
        unitPrice: Double,
        calculated: CalculatedSet,
        state: LineItemState
    ) -> LineItemState = LineItemGeneric::setUnitPrice,

    val setDiscount: (
        discount: Double,
        state: LineItemState
    ) -> LineItemState = LineItemGeneric::setDiscount,

    val setLedgerAccountId: (
        ledgerAccountId: String,
        state: LineItemState,
        resources: LineItemResources
    ) -> LineItemState = LineItemGeneric::setLedgerAccount,

    val setTaxRateId: (
        taxRateId: String,
        state: LineItemState
    ) -> LineItemState = LineItemGeneric::setTaxRate,

    val setProduct: suspend (
        productId: String,
        calculated: CalculatedSet,
        state: LineItemState,
        resources: LineItemResources
    ) -> LineItemState = LineItemGeneric::setProduct,

    val setService: suspend (
        serviceId: String,
        calculated: CalculatedSet,
        state: LineItemState,
        resources: LineItemResources
    ) -> LineItemState = LineItemGeneric::setService,

    val requestSave: (
        calculated: CalculatedSet,
        state: LineItemState,
        resources: LineItemResources
    ) -> LineItemState = LineItemGeneric::save,

    val calculated: CalculatedSet
)

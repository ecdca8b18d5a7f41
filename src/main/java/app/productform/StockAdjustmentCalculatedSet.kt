/*
 * Groups swappable stock-adjustment calculations for remaining quantity and adjustment-type
 * enabling.
 */
package app.productform

import app.product.create.StockAdjustmentState

/**
 * Example: value 10, modifyBy 3 gives 7 on decrease and 13 otherwise; the type is enabled only
 * above 0.0.
 */
data class StockAdjustmentCalculatedSet(
    val stockQuantityLeft: (StockAdjustmentState, Double) -> Double = { state, value ->
        if (state.isDecrease) value - state.modifyBy else value + state.modifyBy
    },
    val enableAdjustmentType: (Double) -> Boolean = { value -> value > 0.0 }
)

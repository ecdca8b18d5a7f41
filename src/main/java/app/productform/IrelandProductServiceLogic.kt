package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext

/** The product form's stock rule for an IE business. */
object IrelandProductServiceLogic {

    /** The opening stock is asked only when a stock item is created. */
    fun stockRules(state: CreateProductServiceState, resources: ProductServiceContext): Boolean =
        state.itemType.isStock && !resources.isExistingItem
}

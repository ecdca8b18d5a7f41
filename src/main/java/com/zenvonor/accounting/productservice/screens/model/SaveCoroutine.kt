/*
 * Suspending step that returns a copy of the given state, with errorSalesPrice cleared to null and
 * addPurchaseAvailable set to false.
 */
package com.zenvonor.accounting.productservice.screens.model

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext

class SaveCoroutine {
    suspend operator fun invoke(state: CreateProductServiceState, context: ProductServiceContext): CreateProductServiceState {
        return state.copy(errorSalesPrice = null, addPurchaseAvailable = false)
    }
}

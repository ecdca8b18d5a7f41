/*
 * Binds a ProductTaxLogic so that invoking this object suspends on salesTaxes with the given state
 * and resources and returns the resulting state.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

class SalesTaxesReference(receiver: Any?): FunctionReference(3, receiver, ProductTaxLogic::class.java, "salesTaxes", "salesTaxes(Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    suspend operator fun invoke(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState {
        // The cast runs on each call; a null or non-ProductTaxLogic receiver throws here.
        return (this.receiver as ProductTaxLogic).salesTaxes(state, resources)
    }
}

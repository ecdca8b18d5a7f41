/*
 * Binds a ProductTaxLogic so that invoking this object suspends on purchaseTaxes with the given
 * state and resources and returns its result.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

class PurchaseTaxesReference(receiver: Any?): FunctionReference(3, receiver, ProductTaxLogic::class.java, "purchaseTaxes", "purchaseTaxes(Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    /**
     * The cast runs on each call; a null or non-ProductTaxLogic receiver throws here.
     */
    suspend operator fun invoke(state: CreateProductServiceState, resources: ProductServiceContext)
        = (this.receiver as ProductTaxLogic).purchaseTaxes(state, resources)
}

/*
 * Produces a copy of the given state whose purchase tax rate list is empty; the bound receiver
 * only has to be a SingletonHolder, and resources are never read.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

class PurchaseTaxRatesReference(receiver: Any?): FunctionReference(3, receiver, SingletonHolder::class.java, "purchaseTaxRates", "purchaseTaxRates(Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    suspend operator fun invoke(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState {
        // only the receiver's type is checked
        this.receiver as SingletonHolder
        // Every other field is kept by copy; a state holding three purchase rates, for example,
        // comes back with none, whatever the receiver or resources hold.
        return state.copy(purchasesTaxRates = listOf())
    }
}

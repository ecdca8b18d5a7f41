/*
 * Builds the sales tax rate choices for the state from resources alone: the default tax rate comes
 * first, then resources.salesTaxRates in their own order.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

class SalesTaxRatesReference(receiver: Any?): FunctionReference(3, receiver, SingletonHolder::class.java, "salesTaxRates", "salesTaxRates(Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    suspend operator fun invoke(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState {
        // only the receiver's type is checked
        receiver as SingletonHolder
        // toMutableList makes a new list, so the insert below leaves resources.salesTaxRates as it
        // was.
        val rates = resources.salesTaxRates.toMutableList()
        // Index 0 puts the default first: rates [A, B] with default D give [D, A, B], and an empty
        // list gives [D]. D is not removed if it is already in the list, so it then appears twice.
        rates.add(0, resources.defaultTaxRate)

        return state.copy(salesTaxRates = rates)
    }
}

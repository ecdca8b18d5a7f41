/*
 * Binds a CreateProductServiceGeneric so that invoking this object suspends on retryStockMovements
 * with the given state and resources and returns that call's result.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

/**
 * Arity 3 is the two parameters plus the trailing continuation; with no FunctionN interface,
 * callers use the invoke operator.
 */
class RetryStockMovementsReference(receiver: Any?): FunctionReference(3, receiver, CreateProductServiceGeneric::class.java, "retryStockMovements", "retryStockMovements(Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    suspend operator fun invoke(state: CreateProductServiceState, resources: ProductServiceContext) =
             (this.receiver as CreateProductServiceGeneric).retryStockMovements(state, resources)
}

/*
 * Binds a CreateProductServiceGeneric so that invoking this object suspends and passes state and
 * resources to delete, returning whatever delete returns.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

/**
 * Arity 3 counts the two parameters plus the continuation that ends the signature; no FunctionN
 * interface is implemented, so callers reach it through the invoke operator.
 */
class DeleteReference(receiver: Any?): FunctionReference(3, receiver, CreateProductServiceGeneric::class.java, "delete", "delete(Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    suspend operator fun invoke(state: CreateProductServiceState, resources: ProductServiceContext) =
        (this.receiver as CreateProductServiceGeneric).delete(state, resources)
}

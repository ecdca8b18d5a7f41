/*
 * Binds a CreateProductServiceGeneric so that invoking this object suspends on save with the
 * calculated set, state and resources, in that order, and returns that call's result.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

/**
 * Arity 4 is the three parameters plus the trailing continuation; with no FunctionN interface,
 * callers reach it through the invoke operator.
 */
class SaveReference(receiver: Any?): FunctionReference(4, receiver, CreateProductServiceGeneric::class.java, "save", "save(Lcom/zenvonor/accounting/productservice/screens/logic/CalculatedSet;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {
    suspend operator fun invoke(calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext) =
            (this.receiver as CreateProductServiceGeneric).save(calculatedSet, state, resources)
}

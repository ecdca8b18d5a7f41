package app.productform

import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

/**
 * Ensures we are calling the correct function (createInit or editInit)
 */
class InitReference(receiver: Any?): FunctionReference(3, receiver, CreateProductServiceGeneric::class.java, "init", "init(Lcom/zenvonor/accounting/productservice/screens/logic/CalculatedSet;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0) {

    /**
     * Returns Any because the two branches may return different types.
     */
    suspend operator fun invoke(calculatedSet: CalculatedSet, resources: ProductServiceContext): Any {
        // When resources.isExistingItem is true, the edit path runs. Otherwise the create path runs. The
        // bound name "init" is never called itself.
        return if (resources.isExistingItem) {
            (this.receiver as CreateProductServiceGeneric).editInit(calculatedSet, resources)
        } else {
            (this.receiver as CreateProductServiceGeneric).createInit(calculatedSet, resources)
        }
    }
}

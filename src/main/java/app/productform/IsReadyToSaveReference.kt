/*
 * Exposes isReadyToSave of a bound CreateProductServiceGeneric as a Function3 that returns
 * Boolean, passing calculated set, state and resources through in the same order.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

class IsReadyToSaveReference(receiver: Any?): FunctionReference(3, receiver, CreateProductServiceGeneric::class.java, "isReadyToSave", "isReadyToSave(Lcom/zenvonor/accounting/productservice/screens/logic/CalculatedSet;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;)Z", 0), Function3<CalculatedSet, CreateProductServiceState, ProductServiceContext, Boolean> {
    /**
     * The answer comes entirely from isReadyToSave; the cast throws if the bound object is not a
     * CreateProductServiceGeneric.
     */
    override fun invoke(calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): Boolean {
        return (this.receiver as CreateProductServiceGeneric).isReadyToSave(calculatedSet, state, resources)
    }
}

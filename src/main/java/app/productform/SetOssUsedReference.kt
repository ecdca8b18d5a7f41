/*
 * Wraps a bound CreateProductServiceGeneric as a two-argument function that passes the flag and
 * state to setOssUsed and returns the state it produces.
 */
package app.productform

import app.product.create.CreateProductServiceState
import kotlin.jvm.internal.FunctionReference

class SetOssUsedReference(receiver: Any?): FunctionReference(2, receiver, CreateProductServiceGeneric::class.java, "setOssUsed", "setOssUsed(ZLcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;)Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;", 0), Function2<Boolean, CreateProductServiceState, CreateProductServiceState> {
    /**
     * Nothing is computed here; the cast throws if the receiver is null or not a
     * CreateProductServiceGeneric.
     */
    override fun invoke(isOss: Boolean, state: CreateProductServiceState): CreateProductServiceState {
        return (this.receiver as CreateProductServiceGeneric).setOssUsed(isOss, state)
    }
}

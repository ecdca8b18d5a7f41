/*
 * Wraps a bound CreateProductServiceGeneric as a one-argument state transform whose result is
 * exactly what dismissUploadErrors returns for the given state.
 */
package app.productform

import app.product.create.CreateProductServiceState
import kotlin.jvm.internal.FunctionReference

class DismissUploadErrorsReference(receiver: Any?): FunctionReference(1, receiver, CreateProductServiceGeneric::class.java, "dismissUploadErrors", "dismissUploadErrors(Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;)Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;", 0), Function1<CreateProductServiceState, CreateProductServiceState> {
    /**
     * Nothing is computed here, and the cast runs on each call, so a null or wrongly typed
     * receiver throws at this point.
     */
    override fun invoke(state: CreateProductServiceState): CreateProductServiceState {
        return (this.receiver as CreateProductServiceGeneric).dismissUploadErrors(state)
    }
}

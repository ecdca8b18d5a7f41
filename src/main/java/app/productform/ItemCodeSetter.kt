/*
 * Exposes the reducer's item-code setter as a function of a code and a state that yields a state
 * copy holding that code.
 */
package app.productform

import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import app.product.create.CreateProductServiceState

/** Bound reference to [CreateProductServiceReducer.setItemCode]. */
class ItemCodeSetter(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    CreateProductServiceReducer::class.java,
    "setItemCode",
    "setItemCode(Ljava/lang/String;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;)Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;",
    0
), (String, CreateProductServiceState) -> CreateProductServiceState {
    override fun invoke(
        code: String,
        state: CreateProductServiceState
    ): CreateProductServiceState {
        // The receiver is only checked: a null receiver throws NullPointerException, and a
        // receiver of another type throws ClassCastException.
        Objects.requireNonNull(receiver as CreateProductServiceReducer?)
        // Only itemCode changes, and the passed state is left as it was.
        return state.copy(itemCode = code)
    }
}

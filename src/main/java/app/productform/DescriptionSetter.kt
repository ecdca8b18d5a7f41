/*
 * Packages the reducer's description setter as a two-argument function value that returns a copy
 * of the state with the new description.
 */
package app.productform

import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import app.product.create.CreateProductServiceState

/** Bound reference to [CreateProductServiceReducer.setDescription]. */
class DescriptionSetter(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    CreateProductServiceReducer::class.java,
    "setDescription",
    "setDescription(Ljava/lang/String;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;)Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;",
    0
), (String, CreateProductServiceState) -> CreateProductServiceState {
    override fun invoke(
        description: String,
        state: CreateProductServiceState,
    ): CreateProductServiceState {
        // Throws NullPointerException when no receiver was bound, or ClassCastException when it is
        // not a CreateProductServiceReducer.
        Objects.requireNonNull(receiver as CreateProductServiceReducer?)
        // Builds the copy here instead of calling the receiver, so every other field is kept.
        return state.copy(description = description)
    }
}

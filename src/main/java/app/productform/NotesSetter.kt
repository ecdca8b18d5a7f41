/*
 * Turns the reducer's notes setter into a two-argument function that returns the given state
 * copied with replaced notes.
 */
package app.productform

import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import app.product.create.CreateProductServiceState

/** Bound reference to [CreateProductServiceReducer.setNotes]. */
class NotesSetter(receiver: Any?) : FunctionReferenceImpl(
    2,
    receiver,
    CreateProductServiceReducer::class.java,
    "setNotes",
    "setNotes(Ljava/lang/String;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;)Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;",
    0
), (String, CreateProductServiceState) -> CreateProductServiceState {
    override fun invoke(
        notes: String,
        state: CreateProductServiceState,
    ): CreateProductServiceState {
        // A missing receiver throws NullPointerException, and a receiver of the wrong type throws
        // ClassCastException, before any copy is made.
        Objects.requireNonNull(receiver as CreateProductServiceReducer?)
        // Every field except notes carries over from the input state.
        return state.copy(notes = notes)
    }
}

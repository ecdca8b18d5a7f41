/*
 * Adapts the receiver's setQuantityOnHand into a Function2 value, so callers can pass it as a
 * plain (Double, state) -> state function.
 */
package app.productform

import app.product.create.CreateProductServiceState

class SetQuantityOnHandReference(
    private val receiver: CreateProductServiceGeneric
) : Function2<Double, CreateProductServiceState, CreateProductServiceState> {
    override fun invoke(quantityOnHand: Double, state: CreateProductServiceState): CreateProductServiceState =
        receiver.setQuantityOnHand(quantityOnHand, state)
}

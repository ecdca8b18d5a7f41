/*
 * Wraps the sales price setter of CreateProductServiceStateSetters as a (Double, state) -> state
 * function value.
 */
package app.productform

import app.product.create.CreateProductServiceState

/** Bound reference to [CreateProductServiceStateSetters.setSalesPrice]. */
class SalesPriceSetterFunction(private val setters: CreateProductServiceStateSetters) :
        (Double, CreateProductServiceState) -> CreateProductServiceState {

    /**
     * Returns exactly the state that setSalesPrice builds from the given price and state.
     */
    override fun invoke(salesPrice: Double, state: CreateProductServiceState): CreateProductServiceState =
            setters.setSalesPrice(salesPrice, state)
}

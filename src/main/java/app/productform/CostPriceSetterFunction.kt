/*
 * Wraps a CreateProductServiceStateSetters instance as a (Double, state) -> state function value,
 * so the cost price setter can be passed wherever that function type is expected.
 */
package app.productform

import app.product.create.CreateProductServiceState

/** Bound reference to [CreateProductServiceStateSetters.setCostPrice]. */
class CostPriceSetterFunction(private val setters: CreateProductServiceStateSetters) :
        (Double, CreateProductServiceState) -> CreateProductServiceState {

    /**
     * Returns exactly the state that setCostPrice produces, with no checks added here.
     */
    override fun invoke(costPrice: Double, state: CreateProductServiceState): CreateProductServiceState =
            setters.setCostPrice(costPrice, state)
}

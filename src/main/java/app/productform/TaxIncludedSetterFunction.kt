/*
 * Wraps the tax-included setter of CreateProductServiceStateSetters as a (Boolean, state) -> state
 * function value.
 */
package app.productform

import app.product.create.CreateProductServiceState

/** Bound reference to [CreateProductServiceStateSetters.setTaxIncluded]. */
class TaxIncludedSetterFunction(private val setters: CreateProductServiceStateSetters) :
        (Boolean, CreateProductServiceState) -> CreateProductServiceState {

    /**
     * Returns exactly the state that setTaxIncluded builds from the flag and state.
     */
    override fun invoke(taxIncluded: Boolean, state: CreateProductServiceState): CreateProductServiceState =
            setters.setTaxIncluded(taxIncluded, state)
}

/*
 * Wraps the sales tax rate setter as a (String, state) -> state function value, keyed by a tax
 * rate id.
 */
package app.productform

import app.product.create.CreateProductServiceState

/** Bound reference to [CreateProductServiceStateSetters.setSalesTaxRate]. */
class SalesTaxRateCallback(private val setters: CreateProductServiceStateSetters) :
        (String, CreateProductServiceState) -> CreateProductServiceState {

    /**
     * Passes the id straight through and returns the state produced by setSalesTaxRate.
     */
    override fun invoke(id: String, state: CreateProductServiceState): CreateProductServiceState =
            setters.setSalesTaxRate(id, state)
}

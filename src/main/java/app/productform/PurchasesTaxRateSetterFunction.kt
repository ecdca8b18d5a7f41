/*
 * Wraps the purchases tax rate setter as a (String, state) -> state function value, keyed by a tax
 * rate id.
 */
package app.productform

import app.product.create.CreateProductServiceState

/** Bound reference to [CreateProductServiceStateSetters.setPurchasesTaxRate]. */
class PurchasesTaxRateCallback(private val setters: CreateProductServiceStateSetters) :
        (String, CreateProductServiceState) -> CreateProductServiceState {

    /**
     * Passes the id straight through and returns the state produced by setPurchasesTaxRate.
     */
    override fun invoke(id: String, state: CreateProductServiceState): CreateProductServiceState =
            setters.setPurchasesTaxRate(id, state)
}

/*
 * Turns SalesTaxProductLogic.fixSalesTaxIfNeeded into a (RealmTaxRate?, resources) ->
 * RealmTaxRate? function value.
 */
package app.productform

import app.productform.ICreateProductServiceResources
import com.zenvonor.accounting.taxes.entities.RealmTaxRate

/** Bound reference to [SalesTaxProductLogic.fixSalesTaxIfNeeded]. */
class FixSalesTaxFunction(private val logic: SalesTaxProductLogic) :
        (RealmTaxRate?, ICreateProductServiceResources) -> RealmTaxRate? {

    /**
     * A null rate is still passed to the logic, and whatever it returns, null included, comes back
     * unchanged.
     */
    override fun invoke(taxRate: RealmTaxRate?, resources: ICreateProductServiceResources): RealmTaxRate? =
            logic.fixSalesTaxIfNeeded(taxRate, resources)
}

/*
 * Adapts SalesTaxProductLogic's sales tax default into a four-argument function value returning a
 * nullable RealmTaxRate, so it can stand in for that plain function type.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.productform.ICreateProductServiceResources
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/** Bound reference to [SalesTaxProductLogic.defaultSalesTaxRate]. */
class DefaultSalesTaxRateFunction(private val logic: SalesTaxProductLogic) :
        (RealmLedgerAccount, CalculatedSet, CreateProductServiceState, ICreateProductServiceResources) -> RealmTaxRate? {

    /**
     * Forwards the arguments unchanged and in order; a null result from the logic passes straight
     * through.
     */
    override fun invoke(ledgerAccount: RealmLedgerAccount, calculatedSet: CalculatedSet,
                        state: CreateProductServiceState, resources: ICreateProductServiceResources): RealmTaxRate? =
            logic.defaultSalesTaxRate(ledgerAccount, calculatedSet, state, resources)
}

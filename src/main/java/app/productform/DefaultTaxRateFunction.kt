/*
 * Adapts NoTaxProductLogic's default tax rate lookup into a four-argument function value returning
 * a nullable RealmTaxRate, so it fits the same function type as the sales tax defaults.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.productform.ICreateProductServiceResources
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/** Bound reference to [NoTaxProductLogic.defaultTaxRate]. */
class DefaultTaxRateFunction(private val logic: NoTaxProductLogic) :
        (RealmLedgerAccount, CalculatedSet, CreateProductServiceState, ICreateProductServiceResources) -> RealmTaxRate? {

    /**
     * Forwards the ledger account, calculated set, state and resources in order; any null result
     * is returned as is.
     */
    override fun invoke(ledgerAccount: RealmLedgerAccount, calculatedSet: CalculatedSet,
                        state: CreateProductServiceState, resources: ICreateProductServiceResources): RealmTaxRate? =
            logic.defaultTaxRate(ledgerAccount, calculatedSet, state, resources)
}

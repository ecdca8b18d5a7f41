/*
 * Adapts SalesTaxProductLogic's purchase tax default into a four-argument function value returning
 * a nullable RealmTaxRate, so it can be passed wherever that plain function type is expected.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.productform.ICreateProductServiceResources
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import com.zenvonor.accounting.taxes.entities.RealmTaxRate

/** Bound reference to [SalesTaxProductLogic.defaultPurchaseTaxRate]. */
class DefaultPurchaseTaxRateFunction(private val logic: SalesTaxProductLogic) :
        (RealmLedgerAccount, CalculatedSet, CreateProductServiceState, ICreateProductServiceResources) -> RealmTaxRate? {

    /**
     * Forwards all four arguments in the same order; a null result from the logic is passed back
     * unchanged.
     */
    override fun invoke(ledgerAccount: RealmLedgerAccount, calculatedSet: CalculatedSet,
                        state: CreateProductServiceState, resources: ICreateProductServiceResources): RealmTaxRate? =
            logic.defaultPurchaseTaxRate(ledgerAccount, calculatedSet, state, resources)
}

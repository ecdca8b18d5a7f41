/*
 * Wraps a bound ProductTaxLogic as a four-argument function that hands the ledger account,
 * calculated set, state and resources to defaultTaxRate in that order and returns its result as
 * Any?. Implementing Function4 lets it be passed wherever a plain lambda of that shape is
 * expected.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import kotlin.jvm.internal.FunctionReference

class DefaultTaxRateReference(receiver: Any?): FunctionReference(4, receiver, ProductTaxLogic::class.java, "defaultTaxRate", "defaultTaxRate(Lcom/zenvonor/accounting/transactions/entities/RealmLedgerAccount;Lcom/zenvonor/accounting/productservice/screens/logic/CalculatedSet;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;)Lcom/zenvonor/accounting/taxes/entities/RealmTaxRate;", 0), Function4<RealmLedgerAccount, CalculatedSet, CreateProductServiceState, ProductServiceContext, Any?> {
    /**
     * The receiver is cast on every call, so a receiver that is null or not a ProductTaxLogic
     * throws here, not when the reference is built.
     */
    override fun invoke(account: RealmLedgerAccount, calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): Any? {
        return (this.receiver as ProductTaxLogic).defaultTaxRate(account, calculatedSet, state, resources)
    }
}

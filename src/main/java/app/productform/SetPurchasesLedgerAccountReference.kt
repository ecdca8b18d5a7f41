/*
 * Picks a purchases ledger account by id from calculatedSet.purchasesLedgerAccounts(resources),
 * stores it in the state, and re-resolves the purchase tax rate for the updated state. The rate
 * step always runs, even when the lookup finds nothing.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import kotlin.jvm.internal.FunctionReference

class SetPurchasesLedgerAccountReference(receiver: Any?): FunctionReference(4, receiver, CreateProductServiceGeneric::class.java, "setPurchasesLedgerAccount", "setPurchasesLedgerAccount(Ljava/lang/String;Lcom/zenvonor/accounting/productservice/screens/logic/CalculatedSet;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;)Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;", 0), Function4<String, CalculatedSet, CreateProductServiceState, ProductServiceContext, CreateProductServiceState> {
    override fun invoke(ledgerAccountId: String, calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState {
        val generic = this.receiver as CreateProductServiceGeneric
        // find returns the first account whose id equals ledgerAccountId, or null when none
        // matches or the list is empty.
        val account: RealmLedgerAccount? = calculatedSet.purchasesLedgerAccounts(resources).find { it.id == ledgerAccountId }
        // On null the previous purchasesLedgerAccount is kept, so an unknown id leaves the account
        // unchanged but still passes the state through resolvePurchaseTaxRate.
        return generic.resolvePurchaseTaxRate(
            calculatedSet,
            state.copy(purchasesLedgerAccount = account ?: state.purchasesLedgerAccount),
            resources
        )
    }
}

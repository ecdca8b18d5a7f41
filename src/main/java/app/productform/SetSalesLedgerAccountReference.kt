/*
 * Forwards a ledger account id, calculated set, state and resources to setSalesLedgerAccount on
 * the bound CreateProductServiceGeneric and returns the new state as is. Unlike
 * SetPurchasesLedgerAccountReference, it does no lookup or rate resolution of its own.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import kotlin.jvm.internal.FunctionReference

class SetSalesLedgerAccountReference(receiver: Any?): FunctionReference(4, receiver, CreateProductServiceGeneric::class.java, "setSalesLedgerAccount", "setSalesLedgerAccount(Ljava/lang/String;Lcom/zenvonor/accounting/productservice/screens/logic/CalculatedSet;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;)Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;", 0), Function4<String, CalculatedSet, CreateProductServiceState, ProductServiceContext, CreateProductServiceState> {
    override fun invoke(ledgerAccountId: String, calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState {
        // The cast runs on each call, so a null or wrongly typed receiver throws here rather than
        // at construction.
        return (this.receiver as CreateProductServiceGeneric).setSalesLedgerAccount(ledgerAccountId, calculatedSet, state, resources)
    }
}

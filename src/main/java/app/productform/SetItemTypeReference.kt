/*
 * Changes the item type and then recomputes what depends on it by threading one state value
 * through a fixed chain. The chain resets the item code if needed, sets the sales ledger account
 * to the default for the new type, then resolves the sales tax rate and finally the purchase tax
 * rate. Each step gets the previous step's output, so the rate steps see the account chosen just
 * before them.
 */
package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.productservice.screens.model.ProductServiceType
import kotlin.jvm.internal.FunctionReference

class SetItemTypeReference(receiver: Any?): FunctionReference(4, receiver, CreateProductServiceGeneric::class.java, "setItemType", "setItemType(Lcom/zenvonor/accounting/productservice/screens/model/ProductServiceType;Lcom/zenvonor/accounting/productservice/screens/logic/CalculatedSet;Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;Lcom/zenvonor/accounting/productservice/screens/model/ICreateProductServiceResources;)Lcom/zenvonor/accounting/productservice/screens/model/CreateProductServiceState;", 0), Function4<ProductServiceType, CalculatedSet, CreateProductServiceState, ProductServiceContext, CreateProductServiceState> {
    override fun invoke(itemType: ProductServiceType, calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState {
        val generic = this.receiver as CreateProductServiceGeneric
        // The new type is copied in before resetItemCodeIfNeeded runs, so that call sees the new
        // type and not the old one.
        val newState: CreateProductServiceState = calculatedSet.resetItemCodeIfNeeded(
            state.copy(itemType = itemType)
        )
        // The innermost call runs first. setSalesLedgerAccount receives the id of calculatedSet's
        // default sales account for itemType, and itemType is copied in again so the state keeps
        // the chosen type whatever that call returned. Only then are the sales rate and the
        // purchase rate resolved.
        return generic.resolvePurchaseTaxRate(
            calculatedSet,
            generic.resolveSalesTaxRate(
                calculatedSet,
                generic.setSalesLedgerAccount(
                    calculatedSet.defaultSalesLedgerAccount(itemType, resources).id,
                    calculatedSet,
                    newState,
                    resources
                ).copy(itemType = itemType),
                resources
            ),
            resources
        )
    }
}

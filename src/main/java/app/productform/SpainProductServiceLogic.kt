package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/**
 * The product form's rules for an ES business: its IVA rates are kept in the database; the other
 * rules are those every business has, in the slots the Spanish form fills.
 */
object SpainProductServiceLogic {

    suspend fun taxLookup(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        CreateProductServiceGeneric.loadSalesTaxesFromDb(state, resources)

    suspend fun purchaseDefaults(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        CreateProductServiceGeneric.loadPurchaseTaxesFromDb(state, resources)

    fun taxRateRules(calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): Boolean =
        calculatedSet.taxRateEditable(true, state, resources)

    fun taxIncludedRules(calculatedSet: CalculatedSet, resources: ProductServiceContext): Boolean =
        calculatedSet.showSalesTax(resources)

    /** A stock item's code holds at most 30 characters, any other item's 450. */
    fun itemCodeRules(state: CreateProductServiceState): Int = if (state.itemType.isStock) 30 else 450

    fun ledgerAccountRules(resources: ProductServiceContext): List<RealmLedgerAccount> = resources.ledgerAccounts

    /** The opening stock is asked only when a stock item is created. */
    fun stockRules(state: CreateProductServiceState, resources: ProductServiceContext): Boolean =
        state.itemType.isStock && !resources.isExistingItem
}

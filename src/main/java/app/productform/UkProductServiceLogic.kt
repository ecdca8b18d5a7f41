package app.productform

import app.product.create.CreateProductServiceState
import app.product.create.ProductServiceContext
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

/**
 * The product form's rules for a GB business. Its VAT rates are the business's own, kept in the
 * database. The EU One Stop Shop is not open to a GB business, so its services never ask for it.
 */
object UkProductServiceLogic {

    suspend fun taxLookup(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        CreateProductServiceGeneric.loadSalesTaxesFromDb(state, resources)

    suspend fun purchaseDefaults(state: CreateProductServiceState, resources: ProductServiceContext): CreateProductServiceState =
        CreateProductServiceGeneric.loadPurchaseTaxesFromDb(state, resources)

    /** The sales ledger accounts of the business (CIS accounts included when it is CIS registered). */
    fun ledgerAccountRules(resources: ProductServiceContext): List<RealmLedgerAccount> = resources.ledgerAccounts

    /** The sales VAT rate is locked by a fixed-rate ledger account, and needs more than one rate to choose. */
    fun taxRateRules(calculatedSet: CalculatedSet, state: CreateProductServiceState, resources: ProductServiceContext): Boolean =
        calculatedSet.taxRateEditable(true, state, resources)

    /** "VAT included" is asked only where sales VAT is shown. */
    fun taxIncludedRules(calculatedSet: CalculatedSet, resources: ProductServiceContext): Boolean =
        calculatedSet.showSalesTax(resources)

    fun ossRules(state: CreateProductServiceState, resources: ProductServiceContext): Boolean = false

    /** An edited item used on a recurring invoice tells that changes reach those invoices. */
    fun recurringRules(resources: ProductServiceContext): Boolean =
        resources.isExistingItem && resources.productService?.usedOnRecurringInvoice == true
}

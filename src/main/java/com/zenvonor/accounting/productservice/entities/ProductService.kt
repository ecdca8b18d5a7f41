/*
 * Declares the fields that products and services share, which toProductServiceJson serializes,
 * along with sync and deletion state from Dto. Its companion holds a yyyy-MM-dd date formatter and
 * the marker id for a sales tax rate taken from the customer's default.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount

import java.text.SimpleDateFormat

interface ProductService : Dto {
    val code: String
    val description: String
    val notes: String?
    val costPrice: Double
    val active: Boolean
    val salesLedgerAccount: LedgerAccount?
    var salesTaxRate: TaxRate?
    val purchaseLedgerAccount: LedgerAccount?
    var purchaseTaxRate: TaxRate?
    var usedOnRecurringInvoice: Boolean
    override var id: String
    override var sync: SyncStatus
    var deletable: Boolean
    val updatedAt: String

    companion object {
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd")
        const val DefaultFromCustomerSalesTaxRateId = "DEFAULT_CUSTOMER_TAX"
    }
}

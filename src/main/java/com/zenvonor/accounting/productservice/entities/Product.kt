/*
 * Describes one product with a data class that implements ProductService, and every constructor
 * field has a default. The id and updatedAt defaults are worked out again for each new instance:
 * the id gets a fresh random suffix, and updatedAt is the current time formatted by
 * ProductService.dateFormatter. Only id, sync, the two tax rates and the recurring-invoice and
 * deletable flags can be reassigned.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import java.util.Date
import java.util.UUID

/**
 * Data structure representing a sales or purchase product or service.
 */
data class Product(
    // Locally created ids get a "fakefake" prefix in place of the first UUID segment
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val updatedAt: String = ProductService.dateFormatter.format(Date()),
    override val code: String = "",
    override val description: String = "",
    val prices: List<SalesPrice> = emptyList(),
    override val costPrice: Double = 0.0,
    override val salesLedgerAccount: LedgerAccount? = null,
    override var salesTaxRate: TaxRate? = null,
    override val purchaseLedgerAccount: LedgerAccount? = null,
    override var purchaseTaxRate: TaxRate? = null,
    override val active: Boolean = true,
    override val notes: String? = "",
    val isStockItem: Boolean = false,
    val stockQuantity: Double = 0.0,
    val initialStockCostPrice: Double = 0.0,
    override var usedOnRecurringInvoice: Boolean = false,
    override var deletable: Boolean = true
) : ProductService {

    /**
     * Trims both parts, so description " Widget " with code "W1 " gives "Widget (W1)". An empty
     * code still leaves "()".
     */
    override fun toDisplayString(): String = "${this.description.trim()} (${this.code.trim()})"
}

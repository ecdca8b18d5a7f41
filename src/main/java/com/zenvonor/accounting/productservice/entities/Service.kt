/*
 * Defines the concrete service kind of ProductService as an immutable-by-default data class whose
 * defaults give a new, unsynced, active, deletable service with no prices. Only the id, sync
 * state, tax rates, recurring-invoice and deletable flags and ossService can be reassigned after
 * construction.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.TaxRate
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import java.util.Date
import java.util.UUID

/**
 * Equality, hashCode and copy cover every constructor property, prices and ossService included.
 */
data class Service(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    override val updatedAt: String = ProductService.dateFormatter.format(Date()),
    override val code: String = "",
    override val description: String = "",
    val prices: List<ServiceRate> = listOf(),
    override val costPrice: Double = 0.0,
    override val salesLedgerAccount: LedgerAccount? = null,
    override var salesTaxRate: TaxRate? = null,
    override val active: Boolean = true,
    override val notes: String? = "",
    override val purchaseLedgerAccount: LedgerAccount? = null,
    override var purchaseTaxRate: TaxRate? = null,
    override var usedOnRecurringInvoice: Boolean = false,
    override var deletable: Boolean = true,
    var ossService: Boolean = false
) : ProductService {
    /**
     * Trims both parts, so description " Consulting " and code "C1 " give "Consulting (C1)"; an
     * empty code still yields "Consulting ()".
     */
    override fun toDisplayString(): String {
        return "${description.trim()} (${code.trim()})"
    }
}

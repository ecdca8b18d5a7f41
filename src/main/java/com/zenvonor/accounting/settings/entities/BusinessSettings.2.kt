/*
 * Holds a business's registration details and its chosen ledger accounts as one Dto record. Only
 * id and sync can be reassigned, and every field has a default, so an instance can be built with
 * no arguments.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.LedgerAccount
import java.util.UUID

/**
 * The default id swaps the first 8 characters of a random 36-character UUID string for the literal
 * "fakefake". The result stays 36 characters and keeps the UUID's first hyphen, e.g.
 * "fakefake-1b2c-…". Text fields default to empty strings and every LedgerAccount field defaults
 * to null.
 */
data class BusinessSettings(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),

    val siretNumber: String = "",
    val managementCentreMember: Boolean = false,
    val rcsNumber: String = "",
    val shareCapital: String = "",
    val businessActivityType: String = "",
    val legalFormType: String = "",

    val bankCharges: LedgerAccount? = null,
    val bankInterestReceived: LedgerAccount? = null,
    val bankInterestChargesPaid: LedgerAccount? = null,
    val exchangeRateGains: LedgerAccount? = null,
    val exchangeRateLosses: LedgerAccount? = null,
    val sales : LedgerAccount? = null,
    val salesDiscount : LedgerAccount? = null,
    val purchase : LedgerAccount? = null,
    val purchaseDiscount : LedgerAccount? = null,
    val productSales : LedgerAccount? = null,
    val productPurchase : LedgerAccount? = null,
    val serviceSales : LedgerAccount? = null,
    val servicePurchase : LedgerAccount? = null,
    val stockPurchase : LedgerAccount? = null,
    val otherReceipt: LedgerAccount? = null,
    val otherPayment: LedgerAccount? = null,
    val customerReceiptDiscount : LedgerAccount? = null,
    val vendorPaymentDiscount : LedgerAccount? = null,
    val carriage : LedgerAccount? = null,
) : Dto {
    /**
     * Returns an empty string whatever the field values are.
     */
    override fun toDisplayString(): String { return "" }
}

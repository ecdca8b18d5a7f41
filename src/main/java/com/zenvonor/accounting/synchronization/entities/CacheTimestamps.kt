/*
 * Stores, for each synchronised entity, the last timestamp received, keyed by the entity's enum
 * name. A blank timestamp marks an entity that has never been synced. empty builds that state, and
 * isEmpty compares against it. nextTimestamp gives the point to fetch from next: a restricted
 * look-back on the first sync, otherwise one second after the stored value. The result is never
 * earlier than an optional minimum date.
 */
package com.zenvonor.accounting.synchronization.entities

import com.zenvonor.accounting.entities.Dto
import org.threeten.bp.LocalDateTime

data class CacheTimestamps(
    override var id: String,
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val timestamp: String
) : Dto {

    override fun toDisplayString(): String = ""

    /**
     * Uses data-class equality, so id, sync status and timestamp must all match the empty
     * instance, which has the default sync status.
     */
    fun isEmpty(entity: Entity): Boolean = this == empty(entity)

    val isFirstTime: Boolean
        get() = timestamp.isBlank()

    /**
     * Example: with a stored timestamp, the result is that value plus one second; if minimumDate
     * is later than the result, the formatted minimumDate is returned instead.
     */
    fun nextTimestamp(daysBack: Long = 365L, minimumDate: LocalDateTime? = null): String {
        val tsNext =
            if (timestamp.isBlank()) {


                // The receiver is always blank on this branch; daysBack defaults to 365.
                timestamp.restrictWithinDaysBack(daysBack)
            } else {
                timestamp.addOneSec()
            }

        // The comparison uses parsed LocalDateTime values, not strings.
        if (minimumDate != null && tsNext.parseTimestampToLocalDateTime() < minimumDate) {
            return Timestamps.parseToTimestamp(minimumDate)
        }

        return tsNext
    }

    @Suppress("unused")

    enum class Entity {

        UpdatedOtherPayments,


        UpdatedContactPayments,


        UpdatedContactAllocations,


        UpdatedTransfers,


        UpdatedDeposits,


        UpdatedContacts,


        UpdatedSalesInvoices,


        UpdatedSalesCreditNotes,


        UpdatedSalesQuickEntries,

        UpdatedSalesQuotes,

        UpdatedSalesEstimates,

        UpdatedPurchaseInvoices,

        UpdatedPurchaseCreditNotes,

        UpdatedPurchaseQuickEntries,

        UpdatedCorrectivePurchaseInvoices,

        UpdatedProducts,

        UpdatedServices,

        UpdatedStockItems,

        UpdatedCorrectiveSalesInvoices,

        UpdatedAttachments,

        DeletedOtherPayments,


        DeletedContactPayments,


        DeletedContactAllocations,


        DeletedSalesQuickEntries,

        DeletedPurchaseQuickEntries,

        DeletedPurchaseInvoices,

        DeletedPurchaseCreditNotes,

        DeletedCorrectivePurchaseInvoices,

        DeletedTransfers,


        DeletedDeposits,


        DeletedContacts,
        DeletedProducts,

        DeletedServices,

        DeletedAttachments
    }

    companion object {
        @JvmStatic
        fun empty(entity: Entity): CacheTimestamps =
            CacheTimestamps(createId(entity), timestamp = "")

        @JvmStatic
        fun createId(entity: Entity): String = entity.name
    }
}

/**
 * The call form of [CacheTimestamps.isFirstTime].
 */
fun CacheTimestamps.isFirstTime(): Boolean = isFirstTime

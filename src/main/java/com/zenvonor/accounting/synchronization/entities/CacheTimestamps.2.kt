/*
 * Keeps a synchronization cursor, the `timestamp` of CacheTimestamps, moving forward as entity
 * lists arrive. Each `latest...Timestamp` extension hands its list and an `updatedAt` getter to
 * the inline `findLatestTime`, then returns a `copy` with the chosen value and leaves the receiver
 * unchanged. `latestDeletionTimestamp` uses `findLatestDeletedTime` instead, which reads
 * `deletedAt` and logs errors rather than throwing them. All comparisons are plain String
 * ordering, so results are chronological only when every timestamp has the same fixed-width
 * format. An empty string means no timestamp yet.
 */
package com.zenvonor.accounting.synchronization.entities

import android.util.Log

import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.invoices.entities.ApiCorrectiveSalesInvoice
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.documents.quote.entities.ApiSalesQuote
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.zenvonor.accounting.entities.definitions.DeletableEntity
import com.zenvonor.accounting.productservice.entities.ApiProduct
import com.zenvonor.accounting.productservice.entities.ApiService
import com.zenvonor.accounting.productservice.entities.ApiStockItem
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.payment.entities.ApiTalreLia

/**
 * Returns the larger of `currentTimestamp` and the greatest `deletedAt` in the list. With current
 * "B" and deletion times "A" and "C", it returns "C".
 */
fun <T : DeletableEntity> findLatestDeletedTime(
    currentTimestamp: String,
    entities: kotlin.collections.List<T>
): String {

    val field = getEntityTypeName(entities)

    try {

        // An empty list, or a null `deletedAt` on the maximum entity, yields "". That never
        // exceeds `currentTimestamp`, so the cursor stays where it is.
        val latestFoundTime = entities.maxByOrNull { entity ->
            entity.deletedAt
        }.let { deletable ->
            deletable?.deletedAt ?: ""
        }

        // Ties keep the current value, so the info log fires only for a strictly newer deletion
        // time.
        if (latestFoundTime.compareTo(currentTimestamp) <= 0) return currentTimestamp
        else {
            Log.i("CacheTimestamps", "findLatestDeletedTime: New latest delete time: $latestFoundTime for $field")
            return latestFoundTime
        }
    } catch (e: Exception) {
        Log.e("CacheTimestamps", "----")
        Log.e("CacheTimestamps", "field=$field")
        Log.e("CacheTimestamps", "currentTimestamp=$currentTimestamp")
        Log.e("CacheTimestamps", "entities=$entities")
        Log.e("CacheTimestamps", "----")
        Log.e("CacheTimestamps", "Exception ${e.message}")

        e.printStackTrace()
        // Any exception thrown while finding or comparing the maximum is logged with its inputs,
        // and the cursor is left unchanged.
        return currentTimestamp
    }
}

/**
 * Used only as a log label. It takes the runtime class of the first element and gives "" for an
 * empty list.
 */
private fun getEntityTypeName(entities: kotlin.collections.List<DeletableEntity>): String =
    if (entities.isNotEmpty()) entities[0].javaClass.simpleName else ""

/**
 * Single-candidate version. ("", null) returns "", ("", "A") returns "A", ("B", "A") returns "B",
 * and ("A", "B") returns "B". A null or empty candidate never replaces a non-empty current value.
 */
fun findLatestTime(currentTimestamp: String, latestTimestamp: String?): String = when {
    currentTimestamp.isEmpty() -> latestTimestamp ?: currentTimestamp
    latestTimestamp.isNullOrEmpty() -> currentTimestamp
    latestTimestamp <= currentTimestamp -> currentTimestamp
    else -> latestTimestamp
}

/**
 * Advances the cursor with one externally supplied timestamp rather than a list.
 */
fun CacheTimestamps.latestTimestamp(latestTimestamp: String?): CacheTimestamps {
    return copy(timestamp = findLatestTime(timestamp, latestTimestamp))
}

/**
 * A null service `updatedAt` becomes "", which can only win while the cursor is still empty.
 */
fun CacheTimestamps.latestServiceTimestamp(apiServices: kotlin.collections.List<ApiService>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiServices as kotlin.collections.List<AbsApiEntity>
        ) { service -> (service as ApiService).updatedAt ?: "" }
    )
}

fun CacheTimestamps.latestProductTimestamp(apiProducts: kotlin.collections.List<ApiProduct>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiProducts as kotlin.collections.List<AbsApiEntity>
        ) { product -> (product as ApiProduct).updatedAt ?: "" }
    )
}

// Picks the newest updatedAt among the entities, keeping the current timestamp unless a newer one is found.
inline fun findLatestTime(
    currentTimestamp: String,
    apis: kotlin.collections.List<AbsApiEntity>,
    updatedAt: (AbsApiEntity) -> String
): String {
    // `latest` starts at the current value and is only replaced by a strictly greater string. When
    // it is empty, the first entity's value is taken as it is, even "".
    var latest = currentTimestamp
    apis.forEach { entity ->
        if (latest.isEmpty() || latest < updatedAt(entity)) {
            latest = updatedAt(entity)
        }
    }
    // When current is non-empty, `latest` can't be smaller, so this keeps current unless a newer
    // value was found. For current "B" and entities "A" and "C", the result is "C".
    return if (currentTimestamp.isNotEmpty() && (latest.isEmpty() || latest <= currentTimestamp)) currentTimestamp
    else latest
}

fun CacheTimestamps.latestStockTimestamp(apiStockItems: kotlin.collections.List<ApiStockItem>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiStockItems as kotlin.collections.List<AbsApiEntity>
        ) { stockItem -> (stockItem as ApiStockItem).updatedAt ?: "" }
    )
}

/**
 * Here `updatedAt` is passed as it is, without the "" fallback used for services, products and
 * stock items.
 */
fun CacheTimestamps.latestContactTimestamp(apiContacts: kotlin.collections.List<ApiContact>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiContacts as kotlin.collections.List<AbsApiEntity>
        ) { contact -> (contact as ApiContact).updatedAt }
    )
}

internal fun CacheTimestamps.latestSalesInvoiceTimestamp(apiSalesInvoices: kotlin.collections.List<ApiSalesInvoice>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiSalesInvoices as kotlin.collections.List<AbsApiEntity>
        ) { apiSalesInvoice -> (apiSalesInvoice as ApiSalesInvoice).updatedAt }
    )
}

fun CacheTimestamps.latestSalesQuoteTimestamp(
    apiSalesQuotes: kotlin.collections.List<ApiSalesQuote>
): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiSalesQuotes as kotlin.collections.List<AbsApiEntity>
        ) { quote -> (quote as ApiSalesQuote).updatedAt }
    )
}

fun CacheTimestamps.latestTransferTimestamp(apiTransfers: kotlin.collections.List<ApiBankTransfer>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiTransfers as kotlin.collections.List<AbsApiEntity>
        ) { transfer -> (transfer as ApiBankTransfer).updatedAt }
    )
}

fun CacheTimestamps.latestTalreLiaTimestamp(apiContactPayments: kotlin.collections.List<ApiTalreLia>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiContactPayments as kotlin.collections.List<AbsApiEntity>
        ) { payment -> (payment as ApiTalreLia).updatedAt }
    )
}

/**
 * Deletions advance the same `timestamp` field but compare `deletedAt` rather than `updatedAt`.
 */
fun CacheTimestamps.latestDeletionTimestamp(deletableEntities: kotlin.collections.List<DeletableEntity>): CacheTimestamps {
    return copy(
        timestamp = findLatestDeletedTime(
            timestamp, deletableEntities as kotlin.collections.List<DeletableEntity>
        )
    )
}

fun CacheTimestamps.latestCorrectiveSalesInvoiceTimestamp(apiCorrectiveSalesInvoices: kotlin.collections.List<ApiCorrectiveSalesInvoice>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiCorrectiveSalesInvoices as kotlin.collections.List<AbsApiEntity>
        ) { apiCorrectiveSalesInvoice -> (apiCorrectiveSalesInvoice as ApiCorrectiveSalesInvoice).updatedAt }
    )
}

fun CacheTimestamps.latestDepositTimestamp(apiDeposits: kotlin.collections.List<ApiBankDeposit>): CacheTimestamps {
    return copy(
        timestamp = findLatestTime(
            timestamp, apiDeposits as kotlin.collections.List<AbsApiEntity>
        ) { deposit -> (deposit as ApiBankDeposit).updatedAt }
    )
}

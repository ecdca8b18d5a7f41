/*
 * Holds one dated percentage of a tax rate, a name and rate applying between optional start and
 * end dates, and tests whether a given date falls in that period.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.synchronization.entities.toTimestamp

import app.analytics.DateFormatter

import android.util.Log
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmTaxRatePercentage(
        @PrimaryKey
        var id: String = "",
        var sync: Int = SyncStatus.getDefault().ordinal,
        var name: String = "",
        var percentage: String = "",
        var fromDate: Date? = null,
        var toDate: Date? = null): RealmObject() {

    fun copy(): RealmTaxRatePercentage {
        return RealmTaxRatePercentage(
                id = id,
                sync = sync,
                name = name,
                percentage = percentage,
                fromDate = fromDate,
                toDate = toDate
        )
    }

    fun isValidInDate(date: Date): Boolean {
        var isValid = true
        toDate?.let {
            // Equality checks make both ends inclusive, to the millisecond; a null fromDate leaves
            // the start open. From 1 Jan to 31 Mar accepts 1 Jan and 31 Mar, rejects 1 Apr.
            isValid =
                    date == fromDate || date== toDate || (fromDate?.let { from -> date.after(from) } ?: true) && date.before(it)
        } ?: run {
            isValid =
                    date == fromDate || (fromDate?.let { from -> date.after(from) } ?: true)
        }
        Log.d("TAXING", "${name} isValid=$isValid in date ${date.toTimestamp()}")
        return isValid
    }

    /**
     * Only whether an end date is set counts, not whether it has passed.
     */
    fun isExpired(): Boolean {
        return toDate != null
    }
}

/*
 * One dated period of a tax rate with the name and percentage in force; TaxRate calls
 * isValidInDate to filter rates and pick the active period, and toStr gives a tab-indented debug
 * line.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.synchronization.entities.toTimestamp

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.Date
import java.util.UUID

data class TaxRatePercentage(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val name: String = "",
    val percentage: String = "",
    val fromDate: Date? = null,
    val toDate: Date? = null
) : Dto {

    override fun toDisplayString(): String {
        return name
    }
    override fun toString(): String {
        return "TaxRatePercentage(id=$id, sync=$sync, name=$name, percentage=$percentage, fromDate=$fromDate, toDate=$toDate)"
    }

    fun toStr():String{
        val s = StringBuilder()
        s.append("\t")
        s.append(name).append(" ")
        // Null bounds print as the literal text "null".
        s.append(if (fromDate == null) "null" else fromDate.toTimestamp()).append(" ")
        s.append(if (toDate == null) "null" else toDate.toTimestamp()).append("\n")
        return s.toString()
    }

    fun isValidInDate(date: Date): Boolean {
        // No end date means an open-ended period from fromDate, inclusive.
        return if (toDate == null) {
            // If fromDate is null too, the period has no start either.
            fromDate == null || date == fromDate || date.after(fromDate)
        } else {
            // Both ends are inclusive: with from at 100 ms and to at 200 ms, dates 100, 150 and
            // 200 match, 201 does not.
            date == fromDate || date == toDate || ((fromDate == null || date.after(fromDate)) && date.before(toDate))
        }
    }
}

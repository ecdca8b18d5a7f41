/*
 * Shares formatters and date arithmetic for sync timestamps. Stored timestamps use the pattern
 * with a quoted literal Z, so formatting and parsing never convert between zones. The java.text
 * copy of that pattern serves Date values, and the logcat formatter adds milliseconds for log
 * output.
 */
package com.zenvonor.accounting.synchronization.entities

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat

object Timestamps {
    val TIMESTAMP_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val TIMESTAMP_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
    val TIMESTAMP_OFFSET_DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    val TIMESTAMP_LOGCAT_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")

    @JvmStatic
    fun parseToTimestamp(localDateTime: LocalDateTime): String =
        TIMESTAMP_DATE_FORMATTER.format(localDateTime)

    fun dateDaysBack(daysBack: Long, dateNow: LocalDateTime = LocalDateTime.now()): LocalDateTime =
        dateNow.minusDays(daysBack)

    /**
     * Adding -1 years to a leap day clamps to 28 February of the previous year.
     */
    fun dateOneYearAgo(dateNow: LocalDateTime = LocalDateTime.now()): LocalDateTime =
        dateNow.plusYears(-1L)

}

/*
 * Converts between sync timestamp strings and threetenbp or java.util date types, and clamps
 * timestamps to a recent window. The clamping functions compare strings directly, which orders by
 * time because the pattern is fixed-width with the most significant fields first.
 */
@file:JvmName("TimestampsKt")

package com.zenvonor.accounting.synchronization.entities

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Date

//BASIC TIME FUNCTIONS:----

fun String.addOneSec(): String =
    this.parseTimestampToLocalDateTime().plusSeconds(1).toTimestamp()

/**
 * Throws a parse exception if the literal Z or any field is missing.
 */
fun String.parseTimestampToLocalDateTime(): LocalDateTime =
    LocalDateTime.from(Timestamps.TIMESTAMP_DATE_FORMATTER.parse(this))

/**
 * Accepts an offset such as +02:00 but drops it, keeping the local clock fields.
 */
fun String.parseTimestampToLocalDateTimeOffsetFormat(): LocalDateTime =
    LocalDateTime.from(Timestamps.TIMESTAMP_OFFSET_DATE_TIME_FORMATTER.parse(this))

// Only the leading yyyy-MM-dd part is parsed
fun String.parseTimestampToLocalDateWithUnknownFormat(): LocalDate =
    LocalDate.parse(this.substring(0, 10))

/**
 * A timestamp older than the cutoff is replaced by it; with days 30, an input from a year ago
 * returns the timestamp of 30 days ago.
 */
fun String.restrictWithinDaysBack(days: Long): String {
    val daysBackTimestamp = Timestamps.TIMESTAMP_DATE_FORMATTER.format(LocalDateTime.now().minusDays(days))
    return if (daysBackTimestamp > this) daysBackTimestamp else this
}

/**
 * The formatter must give the same fixed-width layout as this string for the comparison to hold.
 */
fun String.restrictWithinOneYear(
    dateNow: LocalDateTime = LocalDateTime.now(),
    dateFormatter: DateTimeFormatter = Timestamps.TIMESTAMP_DATE_FORMATTER
): String {
    val oneYearAgoTimestamp = dateFormatter.format(Timestamps.dateOneYearAgo(dateNow))
    return if (oneYearAgoTimestamp > this) oneYearAgoTimestamp else this
}

/**
 * The quoted Z is not read as UTC, so the text is parsed in the default time zone.
 */
inline fun String.toDate(): Date =
    Timestamps.TIMESTAMP_DATE_FORMAT.parse(this) ?: Date()

inline fun LocalDateTime.toLogcatTimestamp(): String =
    Timestamps.TIMESTAMP_LOGCAT_FORMATTER.format(this)

fun LocalDateTime.toTimestamp(): String =
    Timestamps.TIMESTAMP_DATE_FORMATTER.format(this)

/**
 * Formats the zone's local fields without converting them to UTC.
 */
inline fun ZonedDateTime.toTimestamp(): String =
    Timestamps.TIMESTAMP_DATE_FORMATTER.format(this)

inline fun Date.toTimestamp(): String =
    Timestamps.TIMESTAMP_DATE_FORMAT.format(this)

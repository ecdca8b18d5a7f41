/*
 * Checks how ReportingPeriod bounds week, month and year periods around a given date: the start
 * and end instants, and the first and last calendar days. at converts a local date-time to a Date
 * in the system zone, so it lines up with startDate and endDate. holds treats both ends as
 * inclusive.
 */
package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import reporting.ReportingPeriod
import java.util.Date

/**
 * The overview's week, month and year totals take the stored payments and transactions whose date
 * lies in the period around today: Monday to Sunday, the calendar month, the calendar year.
 */
class ReportingPeriodTest {

    private fun at(dateTime: LocalDateTime): Date = DateTimeUtils.toDate(dateTime.atZone(ZoneId.systemDefault()).toInstant())

    private fun ReportingPeriod.holds(dateTime: LocalDateTime): Boolean {
        val date = at(dateTime)
        return !date.before(startDate) && !date.after(endDate)
    }

    @Test
    fun periodsRunFromTheFirstToTheLastMomentOfTheirDays() {
        // 12 March 2025 is a Wednesday, so its week runs from Monday the 10th to Sunday the 16th.
        val wednesday = LocalDate.of(2025, 3, 12)

        val week = ReportingPeriod(Period.WEEK, wednesday)
        assertEquals(at(LocalDateTime.of(2025, 3, 10, 0, 0)), week.startDate)
        // The last second of Sunday falls inside the week, midnight on Monday the 17th falls
        // outside it, and so does late on Sunday the 9th.
        assertTrue(week.holds(LocalDateTime.of(2025, 3, 16, 23, 59, 59)))
        assertFalse(week.holds(LocalDateTime.of(2025, 3, 17, 0, 0)))
        assertFalse(week.holds(LocalDateTime.of(2025, 3, 9, 23, 59)))

        val month = ReportingPeriod(Period.MONTH, wednesday)
        assertEquals(at(LocalDateTime.of(2025, 3, 1, 0, 0)), month.startDate)
        assertTrue(month.holds(LocalDateTime.of(2025, 3, 31, 18, 0)))
        assertFalse(month.holds(LocalDateTime.of(2025, 4, 1, 0, 0)))

        val year = ReportingPeriod(Period.YEAR, wednesday)
        assertEquals(at(LocalDateTime.of(2025, 1, 1, 0, 0)), year.startDate)
        assertTrue(year.holds(LocalDateTime.of(2025, 12, 31, 23, 0)))
        assertFalse(year.holds(LocalDateTime.of(2026, 1, 1, 0, 0)))
    }

    @Test
    fun aSundayBelongsToTheWeekThatStartedOnMondayAndFebruaryEndsOnItsLastDay() {
        // 3 March 2024 is a Sunday. Its week starts on Monday 26 February and ends on that Sunday,
        // not the one after it.
        val sunday = LocalDate.of(2024, 3, 3)
        assertEquals(LocalDate.of(2024, 2, 26), ReportingPeriod(Period.WEEK, sunday).firstDay)
        assertEquals(LocalDate.of(2024, 3, 3), ReportingPeriod(Period.WEEK, sunday).lastDay)

        // 2024 is a leap year, so February ends on the 29th, while in 2025 it ends on the 28th.
        assertEquals(LocalDate.of(2024, 2, 29), ReportingPeriod(Period.MONTH, LocalDate.of(2024, 2, 10)).lastDay)
        assertEquals(LocalDate.of(2025, 2, 28), ReportingPeriod(Period.MONTH, LocalDate.of(2025, 2, 10)).lastDay)
    }
}

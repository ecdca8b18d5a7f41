package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.overview.card.graph.trends.TrendsPeriodData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import trends.PeriodRange
import java.util.Date

/**
 * The trends graph has a bar per day of the week, per week of the month (4 in a 28-day February,
 * else 5) and per month of the year; the stored items, newest first, are put in the bar whose span
 * holds their date, and only the ones up to today count towards the totals.
 */
class TrendsPeriodsTest {

    private fun day(y: Int, m: Int, d: Int): Date = DateTimeUtils.toDate(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant())

    @Test
    fun barsAndElapsedBarsFollowTheCalendar() {
        val wednesday = LocalDate.of(2025, 3, 12)
        assertEquals(7, PeriodRange(Period.WEEK, wednesday).periodCount())
        assertEquals(3, PeriodRange(Period.WEEK, wednesday).elapsedPeriods)
        assertEquals(day(2025, 3, 10), PeriodRange(Period.WEEK, wednesday).firstDate())
        assertEquals(5, PeriodRange(Period.MONTH, wednesday).periodCount())
        assertEquals(2, PeriodRange(Period.MONTH, wednesday).elapsedPeriods)
        assertEquals(4, PeriodRange(Period.MONTH, LocalDate.of(2025, 2, 28)).periodCount())
        assertEquals(4, PeriodRange(Period.MONTH, LocalDate.of(2025, 2, 28)).elapsedPeriods)
        assertEquals(12, PeriodRange(Period.YEAR, wednesday).periodCount())
        assertEquals(3, PeriodRange(Period.YEAR, wednesday).elapsedPeriods)
        assertEquals(day(2025, 12, 1), PeriodRange(Period.YEAR, wednesday).dates[11])
    }

    @Test
    fun monthSumsPerWeekAndTotalUpToToday() {
        val today = LocalDate.of(2025, 3, 12)
        val range = PeriodRange(Period.MONTH, today)
        val data = TrendsPeriodData(Period.MONTH)
        data.incomeValues = MutableList(range.periodCount()) { 0.0 }
        // Newest first, as the repositories sort them; the 30th is still to come.
        val income = listOf(day(2025, 3, 30) to 40.0, day(2025, 3, 12) to 100.0, day(2025, 3, 8) to 50.0, day(2025, 3, 3) to 25.0)
        var index = range.periodCount() - 1
        val indices = income.map { (date, amount) ->
            index = data.indexFor(date, range, index)
            data.addIncome(date, DateTimeUtils.toDate(today.atStartOfDay(ZoneId.systemDefault()).toInstant()), amount, index)
            index
        }
        assertEquals(listOf(4, 1, 1, 0), indices)
        assertEquals(listOf(25.0, 150.0, 0.0, 0.0, 40.0), data.incomeValues)
        assertEquals(175.0, data.incomeTotal, 0.0)
        // A date before the month matches no bar.
        assertEquals(-1, data.indexFor(day(2025, 2, 27), range, 0))
    }
}

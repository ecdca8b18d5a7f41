package reporting

import com.zenvonor.accounting.overview.card.graph.trends.Period
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters
import java.util.Date

/**
 * The week (Monday to Sunday), month or year that holds [date], as the first instant of its first
 * day and the last instant of its last day in the device's time zone.
 */
class ReportingPeriod(val period: Period, val date: LocalDate) {

    val firstDay: LocalDate = when (period) {
        Period.WEEK -> date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        Period.MONTH -> date.withDayOfMonth(1)
        Period.YEAR -> date.withDayOfYear(1)
    }

    val lastDay: LocalDate = when (period) {
        Period.WEEK -> firstDay.plusDays(6)
        Period.MONTH -> date.with(TemporalAdjusters.lastDayOfMonth())
        Period.YEAR -> date.with(TemporalAdjusters.lastDayOfYear())
    }

    val startDate: Date
        get() = DateTimeUtils.toDate(firstDay.atStartOfDay(ZoneId.systemDefault()).toInstant())

    val endDate: Date
        get() = DateTimeUtils.toDate(lastDay.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant())
}

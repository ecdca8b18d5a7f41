package trends

import com.zenvonor.accounting.overview.card.graph.trends.Period
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import reporting.ReportingPeriod
import java.util.Date

/**
 * The bars of one trends graph: the days of the week, the weeks of the month (from the 1st, 8th,
 * 15th, 22nd and, past 28 days, the 29th) or the months of the year that holds [today]. [dates]
 * holds the first instant of each bar's span, oldest first.
 */
class PeriodRange(val period: Period, val today: LocalDate) {

    private val firstDays: List<LocalDate> = ReportingPeriod(period, today).firstDay.let { first ->
        when (period) {
            Period.WEEK -> List(7) { first.plusDays(it.toLong()) }
            Period.MONTH -> List(if (today.lengthOfMonth() <= 28) 4 else 5) { first.plusWeeks(it.toLong()) }
            Period.YEAR -> List(12) { first.plusMonths(it.toLong()) }
        }
    }

    val dates: List<Date> = firstDays.map { DateTimeUtils.toDate(it.atStartOfDay(ZoneId.systemDefault()).toInstant()) }

    /**
     * The bars whose span has begun by today, today's own included.
     */
    val elapsedPeriods: Int = firstDays.count { !it.isAfter(today) }

    fun firstDate(): Date = dates[0]

    fun periodCount(): Int = dates.size
}

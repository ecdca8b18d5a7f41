package trends

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters

/**
 * Labels the days of the week (Monday to Sunday) that holds [date] with their day of the month.
 */
class DayLabels(private val date: LocalDate, appContext: String, categoryId: String?) : FontStream(appContext, categoryId) {

    override fun getLabel(monthOfYear: Int): String {
        val monday = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return monday.plusDays(monthOfYear.toLong()).dayOfMonth.toString()
    }
}

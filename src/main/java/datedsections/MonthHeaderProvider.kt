/*
 * Decides, for each list position, whether a month section header appears above the item and what
 * it says. getHeader fetches the item and the item before it through itemProvider and parses both
 * date strings with DateFormatter. A header is emitted at position 0 and wherever the month
 * changes from the previous item. formatMonthLabel turns the date into a "this month" or "last
 * month" string, or a capitalized month-and-year label, relative to today. Items with no date get
 * an empty, hidden tag.
 */
package datedsections

import android.content.res.Resources
import app.analytics.DateFormatter
import com.zenvonor.accounting.R
import com.zenvonor.accounting.entities.definitions.Dated
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

class MonthHeaderProvider(
    private val firstInGroup : Boolean = false,
    private val itemProvider: (Int) -> Dated?) {
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())
    fun getHeader(position: Int, resources: Resources) : TextDecorationTag {
        val timeStart = System.nanoTime()
        var sectionHeader: String = ""
        var showing = false
        var showingAtTop = false
        val currentItem = itemProvider(position)
        val currentDate = currentItem?.date?.let { DateFormatter.parseDate(it) }

        if (currentDate != null) {
            showing = true
            if ( position == 0) {
                sectionHeader = formatMonthLabel(currentDate, resources)
                showingAtTop = firstInGroup
            } else {
                val lastDateRaw = itemProvider(position - 1)?.date
                val lastDate = lastDateRaw?.let { DateFormatter.parseDate(it) }
                // Both month and year are compared, so the same month in two different years still
                // starts a new section; a previous item with no date gives a null lastDate, which
                // makes this true and also starts one.
                val isAnotherMonth = lastDate?.monthValue != currentDate.monthValue || lastDate?.year != currentDate.year
                if ( isAnotherMonth) {
                    sectionHeader = formatMonthLabel(currentDate, resources)
                } else {
                    showing = false // There is already a header above this item, no need for a new one.
                }
            }
        }
        return TextDecorationTag( sectionHeader, showing, showingAtTop)
    }

    fun formatMonthLabel(currentDate : LocalDate, resources: Resources) : String {
        // Counts whole months from the item's month to the current one. The current month gives 0
        // and the month before gives 1; anything older, or a future month giving a negative count,
        // falls through to the formatted name.
        val monthsAgo = YearMonth.from(currentDate).until(YearMonth.now(), ChronoUnit.MONTHS)
        return if (monthsAgo == 0L) {
            resources.getString(R.string.trends_this_month)
        } else if (monthsAgo == 1L) {
            resources.getString(R.string.trends_last_month)
        } else {
            DateFormatter.capitalizeMonth(monthFormatter.format(currentDate))
        }
    }
}

package trends

import collections.CollectionsHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Gives month abbreviations by month of year, 0 for the first month through 11.
 */
class MonthAbbreviations(appContext:String, categoryId:String?) : FontStream(appContext, categoryId) {

    private val monthNames = CollectionsHelper.listOf("Gen", "Feb", "Març", "Abr", "Maig", "Juny", "Jul", "Ag", "Set", "Oct", "Nov", "Des")

    // Catalan uses the fixed names above, other languages the locale's own abbreviations
    private val lazyMonthNames = lazy {
        val language = Locale.getDefault()
        val iso3Language = language.isO3Language
        // ISO-639-2 gives "cat"; "ca" is also checked.
        if (iso3Language == "cat" || iso3Language == "ca") {
            monthNames
        } else {
            val calendar = Calendar.getInstance(language)
            List(12) {
                // Year 0, month it, day 1; only the month is formatted.
                calendar.set(0, it, 1)
                SimpleDateFormat("MMM", language).format(calendar.time)
            }
        }
    }

    override fun getLabel(monthOfYear: Int): String {
        // monthOfYear outside 0 to 11 throws; the name starts with a capital, as the graph's labels do.
        return lazyMonthNames.value[monthOfYear].replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}

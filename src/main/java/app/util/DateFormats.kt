package app.util

import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds date formats that are reused across the app
 */
object DateFormats {
    /** ISO 8601 date format. */
    @JvmField
    val ISO_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Same pattern with a fixed US locale so digits and separators don't vary with the device
     * locale.
     */
    @JvmField
    val ISO_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}

package trends

/**
 * The month names the trends graph labels its bars with, by month of year (0 to 11); the
 * arguments name the app context and category the names are for.
 */
abstract class FontStream(val appContext: String, val categoryId: String?) {

    abstract fun getLabel(monthOfYear: Int): String
}

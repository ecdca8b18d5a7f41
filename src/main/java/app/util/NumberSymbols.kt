package app.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

/**
 * One location to manage locale specific number symbols used throughout the app
 */
object NumberSymbols {

    /**
     * The grouping separator of the current locale
     */
    @JvmField
    val GROUPING_SEPARATOR: String

    /**
     * The minus sign of the current locale
     */
    @JvmField
    val MINUS_SIGN: String

    /**
     * The decimal separator of the current locale
     */
    @JvmField
    val DECIMAL_SEPARATOR: String

    init {
        // Values are read once when the object is first used, so a later change of device locale
        // is not picked up.
        val numberFormatSymbols: DecimalFormatSymbols = (NumberFormat.getNumberInstance() as DecimalFormat).decimalFormatSymbols
        GROUPING_SEPARATOR = numberFormatSymbols.groupingSeparator.toString()
        MINUS_SIGN = numberFormatSymbols.minusSign.toString()
        // For example, in a German locale this is "," while the grouping separator is ".".
        DECIMAL_SEPARATOR = numberFormatSymbols.decimalSeparator.toString()
    }

}

/*
 * Shares a class-name tag and a two-decimal-place DecimalFormat across callers.
 */
package app.format

import java.text.DecimalFormat
import java.text.NumberFormat

object FormatUtil {
    @JvmField
    val tag: String = FormatUtil::class.java.simpleName
    @JvmField
    val numberFormat: NumberFormat = DecimalFormat("#.##")

}

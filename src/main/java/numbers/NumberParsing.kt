package numbers

import java.math.BigDecimal

/**
 * Parses text typed in a number field: the grouping separator is dropped, the locale minus sign
 * and decimal separator are read as "-" and "."; text that still isn't a number gives [default].
 */
fun String.toDecimal(
    minusSign: String,
    groupingSeparator: String,
    decimalSeparator: String,
    default: Double
): BigDecimal {
    var plain = this
    if (groupingSeparator.isNotEmpty()) plain = plain.replace(groupingSeparator, "")
    if (minusSign.isNotEmpty() && minusSign != "-") plain = plain.replace(minusSign, "-")
    if (decimalSeparator.isNotEmpty() && decimalSeparator != ".") plain = plain.replace(decimalSeparator, ".")
    return plain.toBigDecimalOrNull() ?: BigDecimal.valueOf(default)
}

/**
 * The decimal tail of typed text that formatting the number would drop: a trailing
 * [decimalSeparator] with the zeros typed after it ("12." -> ".", "1.50" -> "0", "3.00" -> ".00").
 * Null when the text has no such separator or nothing would be dropped.
 */
fun String.toDecimalOrNull(decimalSeparator: String): String? {
    val separatorIndex = lastIndexOf(decimalSeparator)
    if (decimalSeparator.isEmpty() || separatorIndex < 0) return null
    val fraction = substring(separatorIndex + decimalSeparator.length)
    if (fraction.any { !it.isDigit() }) return null
    val kept = fraction.trimEnd('0')
    return when {
        kept.isEmpty() -> decimalSeparator + fraction
        kept.length < fraction.length -> fraction.substring(kept.length)
        else -> null
    }
}

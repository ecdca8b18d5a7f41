package helpers

import java.math.BigDecimal

/**
 * An amount typed into a search box, in the locale's symbols ("1.234,5" with "." grouping and ","
 * decimals reads 1234.5); [default] when the text is not a number.
 */
fun parseAmount(
    text: String,
    minusSign: String,
    groupingSeparator: String,
    decimalSeparator: String,
    default: Double
): BigDecimal {
    val normalized = text.trim()
        .replace(groupingSeparator, "")
        .replace(decimalSeparator, ".")
        .replace(minusSign, "-")
    return normalized.toBigDecimalOrNull() ?: BigDecimal.valueOf(default)
}

/**
 * The two-decimal amounts that begin with the typed digits: "12.5" gives 12.50 to 12.59, "12"
 * gives 12.00 to 12.99; an amount typed with two or more decimals gives itself.
 */
fun amountCombinations(typed: BigDecimal): List<BigDecimal> {
    val missingDecimals = 2 - maxOf(typed.scale(), 0)
    if (missingDecimals <= 0) return listOf(typed)
    val count = BigDecimal.TEN.pow(missingDecimals).toInt()
    val cent = BigDecimal("0.01")
    return (0 until count).map { typed.setScale(2) + cent * BigDecimal(it) }
}

/*
 * Pairs an integer template with a zero amount formatted with currency.
 */
package app.breakdown

data class ZeroWarningData(
    val template: Int,
    val zeroWithCurrency: String
)

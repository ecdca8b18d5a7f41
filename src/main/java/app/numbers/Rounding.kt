package app.numbers

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds half up to [decimals] fraction digits, from the number as it prints. */
fun Double.roundTo(decimals: Int): Double {
    if (isNaN() || isInfinite()) return this
    return BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}

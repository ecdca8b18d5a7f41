package app.util

import app.numbers.roundTo as roundValueTo

/** Rounds [value] half up to [decimals] fraction digits. */
fun roundTo(value: Double, decimals: Int): Double = value.roundValueTo(decimals)

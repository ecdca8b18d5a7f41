package strings

/**
 * Compares two texts for the form comparators: null sorts before any text, two nulls are equal.
 */
fun compare(first: String?, second: String?): Int = when {
    first == null && second == null -> 0
    first == null -> -1
    second == null -> 1
    else -> first.compareTo(second)
}

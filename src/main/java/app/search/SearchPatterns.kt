package app.search

/**
 * Builds keys and search patterns by joining their parts; a null part adds nothing.
 */
object SearchPatterns {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }
}

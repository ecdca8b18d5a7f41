package app.analytics3

internal object TaxIdValidator {
    /**
     * Null or blank counts as present; only the literal "-" fails.
     */
    fun isNotBlankDe(cell: String?): Boolean = if (cell.isNullOrBlank()) {
        true
    } else {
        cell != "-"
    }

    fun isNotBlankEsFr(uri: String?): Boolean = if (uri.isNullOrBlank()) {
        true
    } else {
        uri != "-"
    }
}

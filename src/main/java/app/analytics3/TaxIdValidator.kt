package app.analytics3

internal object TaxIdValidator {
    /**
     * Null, blank or the literal "-" counts as missing.
     */
    fun isNotBlankDe(cell: String?): Boolean = if (cell.isNullOrBlank()) {
        false
    } else {
        cell != "-"
    }

    fun isNotBlankEsFr(uri: String?): Boolean = if (uri.isNullOrBlank()) {
        false
    } else {
        uri != "-"
    }
}

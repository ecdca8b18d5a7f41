package app.analytics3

internal object TaxIdValidator {
    /**
     * Null, blank or the literal "-" counts as missing.
     */
    fun isNotBlankDe(value: String?): Boolean = if (value.isNullOrBlank()) {
        false
    } else {
        value != "-"
    }

    fun isNotBlankEsFr(value: String?): Boolean = if (value.isNullOrBlank()) {
        false
    } else {
        value != "-"
    }
}

/*
 * Checks a tax number by normalising it (dropping spaces, hyphens and dots, uppercasing, and
 * cutting one leading country prefix) and matching the rest against the country's pattern.
 * Countries without a pattern of their own get a generic one of 2 to 15 characters. The country
 * code given at construction picks the pattern, the hint and the prefix. hint, inputType and
 * inputRules set up the text field, while isValid and validate share the same normalising step.
 */
package validation

import android.text.InputFilter
import android.text.InputType
import java.util.regex.Pattern

/**
 * Checks a VAT / tax registration number against the format of the country it is issued in
 * ("FR", "DE", "ES", ...). The number may carry the country prefix and spaces; both are ignored.
 */
class TaxNumberValidator(val countryCode: String) {

    /**
     * Uppercasing once lets "fr" and "FR" pick the same pattern, hint and prefix.
     */
    private val country = countryCode.uppercase()

    private val pattern: Pattern = Pattern.compile(PATTERNS[country] ?: DEFAULT_PATTERN)

    /**
     * Only six countries have a hint; any other gets an empty one.
     */
    val hint: String = HINTS[country] ?: ""

    val inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

    /**
     * The 20-character cap counts the raw text, prefix and spaces included, not the normalised
     * number.
     */
    fun inputRules(): Array<InputFilter> = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(MAX_LENGTH))

    fun isValid(number: String): Boolean = pattern.matcher(normalise(number)).matches()

    /** The result, and the number as it was checked (prefix and spaces removed). */
    fun validate(number: CharSequence?): Pair<Boolean, String> {
        // A null number is checked as empty text, which no pattern matches.
        val normalised = normalise(number?.toString().orEmpty())
        return Pair(pattern.matcher(normalised).matches(), normalised)
    }

    private fun normalise(number: String): String {
        val compact = number.replace(" ", "").replace("-", "").replace(".", "").uppercase()
        // Greek numbers carry EL, not GR: "el 123 456 789" becomes "EL123456789" and then
        // "123456789", which the GR pattern accepts.
        val prefix = if (country == "GR") "EL" else country
        return if (prefix.isNotEmpty() && compact.startsWith(prefix)) compact.substring(prefix.length) else compact
    }

    companion object {
        private const val MAX_LENGTH = 20
        private const val DEFAULT_PATTERN = "^[0-9A-Z+*]{2,15}$"

        private val PATTERNS = mapOf(
            "GB" to "^(\\d{9}|\\d{12}|GD[0-4]\\d{2}|HA[5-9]\\d{2})$",
            "IE" to "^(\\d{7}[A-W][A-I]?|\\d[A-Z+*]\\d{5}[A-W])$",
            "FR" to "^[0-9A-HJ-NP-Z]{2}\\d{9}$",
            "DE" to "^\\d{9}$",
            "ES" to "^[0-9A-Z]\\d{7}[0-9A-Z]$",
            "CA" to "^\\d{9}(RT\\d{4})?$",
            "US" to "^\\d{9}$",
            "AT" to "^U\\d{8}$",
            "BE" to "^[01]\\d{9}$",
            "IT" to "^\\d{11}$",
            "NL" to "^\\d{9}B\\d{2}$",
            "PT" to "^\\d{9}$",
            "LU" to "^\\d{8}$",
            "DK" to "^\\d{8}$",
            "FI" to "^\\d{8}$",
            "SE" to "^\\d{12}$",
            "PL" to "^\\d{10}$",
            "GR" to "^\\d{9}$"
        )

        private val HINTS = mapOf(
            "GB" to "123456789",
            "IE" to "1234567T",
            "FR" to "12345678901",
            "DE" to "123456789",
            "ES" to "A1234567B",
            "CA" to "123456789RT0001"
        )
    }
}

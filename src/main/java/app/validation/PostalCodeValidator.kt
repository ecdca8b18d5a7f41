package app.validation

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import app.profile.edit.CharacterFilters
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

/**
 * Validates postal codes against country-specific patterns.
 * Also supplies the input filters, maximum length and input type for the field.
 * @param required must the field be completed or not in order to be considered valid.
 */
class PostalCodeValidator(private val countryCode: Country.Code, private val required: Boolean = false): FieldValidator {

    override val maxLength: Int = 10

    override val inputType: Int = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

    companion object {

        /**
         * One word character, optionally followed by 1 to 9 word characters or spaces, for at most
         * 10 characters. For example, "SW1A 1AA" matches.
         */
        private val DEFAULT_PATTERN = Regex("^\\w([\\w\\s]{1,9})?$")

        /**
         * Countries without an entry fall back to DEFAULT_PATTERN, and GB uses it explicitly.
         */
        private val patternsByCountry: Map<Country.Code, Regex> = mapOf(
            Country.Code.ES to Regex("^\\d{5}\$"),
            Country.Code.FR to Regex("^\\d{5}\$"),
            Country.Code.DE to Regex("^\\d{5}\$"),
            Country.Code.CA to Regex("^(?![WZDFIOQU])[A-Z]\\d(?![DFIOQU])[A-Z][ -]?\\d(?![DFIOQU])[A-Z]\\d\$"),
            Country.Code.GB to DEFAULT_PATTERN
        )

        private val POSTAL_FILTER = CharacterFilters.POSTAL_CODE_FILTER
    }

    // The length filter stops typing past maxLength, which matches the 10-character limit of
    // DEFAULT_PATTERN.
    override val filters: Array<InputFilter>
        get() = arrayOf(POSTAL_FILTER, InputFilter.LengthFilter(maxLength))

    /**
     * The message id is returned even when the value is valid, so callers must check the Boolean
     * first.
     */
    override fun validate(editable: Editable?): Pair<Boolean, Int> {
        val field = editable?.toString()
        return Pair(
            isValidPostalCode(field),
            if (required) {
                // When the field is required, a blank value gets the "required" message and
                // anything else gets the "invalid" one.
                if (field.isNullOrBlank()) R.string.field_is_required else R.string.field_is_invalid } else {
                    R.string.field_is_invalid
                }
        )
    }

    /**
     * Validates that the given postal code String is valid in the country provided in the constructor.
     * @param postalCode the postal code to be validated against the country provided in the constructor.
     * @return true if this validator's required field is false and the postal code is either null or blank. Otherwise the following rules apply:
     * true if the postal code is valid, otherwise false.
     */
    fun isValidPostalCode(postalCode: String?): Boolean {
        // This check must come before the blank check below; otherwise a required blank field
        // would pass.
        if (postalCode.isNullOrBlank() && required) {
            return false
        }

        if (postalCode.isNullOrBlank()) {
            return true
        }

        // The match covers the whole string, and matching is case-sensitive, so a lower-case
        // Canadian code fails.
        val pattern = patternsByCountry[countryCode] ?: DEFAULT_PATTERN
        return pattern.matches(postalCode)
    }
}

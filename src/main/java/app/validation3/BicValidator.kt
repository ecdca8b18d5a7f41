/*
 * Checks a BIC entered in a text field and returns whether it is valid with a string resource id
 * for the error. Whitespace is stripped before checking, and the remaining text must hold 4
 * letters, 2 letters, 2 alphanumerics and an optional 3 alphanumerics. When the length is right
 * but the format fails, the segments are checked in order and the first bad one is reported.
 */
package app.validation3

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import app.validation.FieldValidator
import com.zenvonor.accounting.R
import java.util.regex.Pattern

class BicValidator(val required: Boolean = false) : FieldValidator {
    /**
     * The length filter limits raw input, spaces included, to 11 characters, while the checks
     * below count stripped text.
     */
    override val maxLength = 11
    override val inputType = InputType.TYPE_CLASS_TEXT
    override val filters get() = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

    override fun validate(editable: Editable?): Pair<Boolean, Int> {
        val text = editable?.toString() ?: ""
        if (text.isEmpty()) {
            // Empty input is valid when not required. The required-field message is returned
            // either way.
            return Pair(!required, R.string.field_is_required)
        } else {
            var valid: Boolean
            var errorReason: Int
            // Bank code, country code, location code and an optional branch code.
            val pattern = Pattern.compile("^([a-zA-Z]{4})([a-zA-Z]{2})([a-zA-Z0-9]{2})([a-zA-Z0-9]{3})?$")
            val pattern2 = Pattern.compile("\\s+")
            // For example, "ABCD EF GH" becomes "ABCDEFGH", 8 characters, which matches.
            val text2 = pattern2.matcher(text).replaceAll("")
            val matcher = pattern.matcher(text2)
            when {
                matcher.find() -> {
                    valid = true
                    val bankCode = matcher.group(1)
                    val countryCode = matcher.group(2)
                    val locationCode = matcher.group(3)
                    val branchCode = matcher.group(4)
                    errorReason = 0
                }
                text2.length == 8 || text2.length == 11 -> {
                    val checkBankCode = Pattern.compile("^([a-zA-Z]{4}).*")
                    valid = false
                    when {
                        !checkBankCode.matcher(text2).matches() -> {
                            errorReason = R.string.field_bic_bank_code_invalid
                        }
                        !Pattern.compile("^([a-zA-Z]{4})([a-zA-Z]{2}).*").matcher(text2).matches() -> {
                            errorReason = R.string.field_bic_country_code_invalid
                        }
                        !Pattern.compile("^([a-zA-Z]{4})([a-zA-Z]{2})([a-zA-Z0-9]{2}).*").matcher(text2).matches() -> {
                            errorReason = R.string.field_bic_strange_chars_invalid
                        }
                        else -> {
                            errorReason = R.string.field_is_invalid
                        }
                    }
                }
                else -> {
                    valid = false
                    // Any other length, such as 9 or 10 characters, gets the length message.
                    errorReason = R.string.field_bic_invalid_length
                }
            }
            // A valid result carries 0 as its error id.
            return Pair(valid, errorReason)
        }
    }
}

/*
 * Checks an email field against one regex and returns the result together with an error string
 * resource. Empty input counts as valid, so whether the field is required is not checked here.
 */
package app.validation

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import com.zenvonor.accounting.R
import java.util.regex.Pattern

class EmailValidator : FieldValidator {
    companion object {
        /**
         * The local part has 1–256 characters, then "@", then a domain label of up to 65
         * characters that starts with an alphanumeric. At least one dot label must follow.
         */
        private val EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]" +
                    "{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9]" +
                    "[a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9]" +
                    "[a-zA-Z0-9\\-]{0,25}" +
                    ")+"
        )
    }

    override val inputType: Int? = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    override fun validate(editable: Editable?): Pair<Boolean, Int> {
        val email = editable.toString()
        return validateEmail(email)
    }

    fun validateEmail(email: String?): Pair<Boolean, Int> {
        // Null or empty input returns (true, 0); 0 means there is no message to show.
        return if (email == null || email.isEmpty()) {
            Pair(true, 0)
        } else {
            Pair(EMAIL_PATTERN.matcher(email).matches(), R.string.field_email_invalid)
        }
    }

    override val filters: Array<InputFilter>? get() = null

    override val maxLength: Int? = null
}

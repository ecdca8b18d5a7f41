/*
 * Validates an optional text field that must hold exactly 14 ASCII letters or digits, with input
 * limited to alphanumerics and capped at 14 characters.
 */
package app.validation2

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import app.profile.edit.CharacterFilters
import app.validation.FieldValidator
import com.zenvonor.accounting.R

class Alphanumeric14Validator : FieldValidator {
    override val inputType: Int?
        get() = InputType.TYPE_CLASS_TEXT

    override val maxLength: Int?
        get() = 14

    override val filters: Array<InputFilter>
        get() = arrayOf(charFilter, InputFilter.LengthFilter(maxLength!!))

    override fun validate(target: Editable?): Pair<Boolean, Int> =
        Pair(isValidText(target?.toString()), R.string.field_is_invalid)

    // Blank input is accepted; anything else has to match the pattern.
    fun isValidText(text: String?): Boolean =
        if (text.isNullOrBlank()) true else pattern.matches(text)

    companion object {
        // For example, "AB12CD34EF56GH" matches, while 13 characters fail.
        private val pattern = "^[A-Za-z0-9]{14}$".toRegex()

        private val charFilter = CharacterFilters.alphanumericFilter
    }
}

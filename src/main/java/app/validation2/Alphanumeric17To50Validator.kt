/*
 * Validates an optional text field that must hold 17 to 50 ASCII letters or digits, with input
 * limited to alphanumerics and capped at 50 characters.
 */
package app.validation2

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import app.profile.edit.CharacterFilters
import app.validation.FieldValidator
import com.zenvonor.accounting.R

class Alphanumeric17To50Validator : FieldValidator {
    override val inputType: Int?
        get() = InputType.TYPE_CLASS_TEXT

    override val filters: Array<InputFilter>
        get() = arrayOf(charFilter, InputFilter.LengthFilter(maxLength!!))

    override val maxLength: Int?
        get() = 50

    override fun validate(target: Editable?): Pair<Boolean, Int> =
        Pair(isValidText(target?.toString()), R.string.field_is_invalid)

    // Blank input is accepted; anything else has to match the pattern.
    fun isValidText(text: String?): Boolean =
        if (text.isNullOrBlank()) true else pattern.matches(text)

    companion object {
        // For example, 16 characters fail, 17 pass, and blank text is accepted before this pattern
        // is checked.
        private val pattern = "^[A-Za-z0-9]{17,50}$".toRegex()
        private val charFilter = CharacterFilters.alphanumericFilter
    }
}

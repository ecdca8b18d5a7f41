/*
 * Validates name fields and filters what can be typed into them. A blank value fails only when
 * required is true. Any other value must match NAME_PATTERN in full. validate pairs that result
 * with the string resource to show. Input is set to capital characters and passes through
 * NAME_FILTER, and there is no maximum length.
 */
package app.profile.edit

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import app.validation.FieldValidator
import com.zenvonor.accounting.R

/**
 * Validator for name fields. The field is required unless [required] is false.
 */
class NameFieldValidator(val required: Boolean = true) : FieldValidator {

    override val inputType: Int? = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

    override val filters: Array<InputFilter>
        get() = arrayOf(NAME_FILTER)

    override val maxLength: Int? = null

    override fun validate(editable: Editable?): Pair<Boolean, Int> {
        val isValid = isValid(editable?.toString())
        // The message is picked apart from the validity result. For example, with required true, "
        // " gives (false, field_is_required) and "Jo#" with an invalid character gives (false,
        // field_is_invalid). With required false, a blank value gives (true, field_is_invalid).
        val msg = if (required) {
            if (editable?.toString().isNullOrBlank()) {
                R.string.field_is_required
            } else {
                R.string.field_is_invalid
            }
        } else {
            R.string.field_is_invalid
        }
        return Pair(isValid, msg)
    }

    /*
     * Validates the name against NAME_PATTERN.
     */
    fun isValid(name: String?): Boolean = if ((name.isNullOrBlank() && required)) {
        false
    } else if (name.isNullOrBlank()) {
        true
    } else {
        // Regex.matches needs the whole string to match, and `{1,}` needs at least one character,
        // so one character outside the class fails the name.
        NAME_PATTERN.matches(name)
    }


    companion object {
        // Letters (including the listed accented ones), digits, whitespace and some punctuation.
        private val NAME_PATTERN = "^[a-zA-Z0-9'.@!&*()-+,\\s\\-\u00e1\u00e0\u00e2\u00e4\u00e5\u00e3\u00c1\u00c3\u00c4\u00c5\u00c0\u00c2\u00e6\u00c6\u00e7\u00c7\u00ea\u00e9\u00eb\u00e8\u00ca\u00cb\u00c9\u00c8\u00ef\u00ed\u00ee\u00ec\u00cd\u00cc\u00ce\u00cf\u00f1\u00d1\u0153\u0152\u00f4\u00f6\u00f2\u00f5\u00f3\u00f8\u00d3\u00d4\u00d5\u00d8\u00d6\u00d2\u0161\u0160\u00fa\u00fc\u00fb\u00f9\u00d9\u00da\u00dc\u00db\u00ff\u0178\u00fd\u00dd\u017e\u017d\u00aa\u00de\u00fe\u0192\u00df\u00b5\u00d0\u0118\u0104\u015a\u0141\u017b\u0179\u0106\u0143\u0119\u0105\u015b\u0142\u017c\u017a\u0107\u0144]{1,}$".toRegex()

        /**
         * Only the typing filter is shared from CharacterFilters; validation still goes through
         * NAME_PATTERN.
         */
        val NAME_FILTER: InputFilter = CharacterFilters.validityFilter
    }

}

package app.validation

import android.text.Editable
import android.text.InputFilter
import app.profile.edit.CharacterFilters

/**
 * Pass-through validator that applies only the general character filter and accepts any input.
 */
class FieldDefaults : FieldValidator {
    companion object {
        @JvmField
        val EMPTY: FieldDefaults? = null

        @JvmField
        val DEFAULT_FILTER: InputFilter = CharacterFilters.GENERAL_FILTER
    }

    override val filters: Array<InputFilter>? get() = arrayOf(DEFAULT_FILTER)

    override val inputType: Int? = null

    /**
     * Always valid, with 0 meaning there is no error message.
     */
    override fun validate(editable: Editable?): Pair<Boolean, Int> {
        return Pair(true, 0)
    }

    override val maxLength: Int? = null
}

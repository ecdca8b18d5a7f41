package app.validation

import android.text.Editable
import android.text.InputFilter

/**
 * Contract for an editable form field: its filters, input type, validation result and maximum
 * length.
 */
interface FieldValidator {
    fun getFilters(): Array<InputFilter>?

    fun getInputType(): Int?

    fun validate(editable: Editable?): Pair<Boolean, Int>

    /**
     * A null value leaves that setting of the field unchanged.
     */
    fun getMaxLength(): Int?

}

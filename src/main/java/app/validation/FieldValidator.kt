/*
 * Contract for text fields: filters, input type, maximum length, and validity with message.
 */
package app.validation

import android.text.Editable
import android.text.InputFilter

interface FieldValidator {
    val filters: Array<InputFilter>?

    val inputType: Int?

    fun validate(editable: Editable?): Pair<Boolean, Int>

    val maxLength: Int?

}

/*
 * Checks an IBAN field with iban4j. Empty input passes unless the field is required, and other
 * input must pass IbanUtil.validate. The field allows at most 34 characters.
 */
package app.validation3

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import org.iban4j.IbanUtil
import app.validation.FieldValidator
import com.zenvonor.accounting.R

class IbanValidator(val required: Boolean = false) : FieldValidator {
    override val maxLength = 34
    override val inputType = InputType.TYPE_CLASS_TEXT
    override val filters get() = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

    override fun validate(editable: Editable?): Pair<Boolean, Int> {
        val text = editable?.toString() ?: ""
        if (text.isEmpty()) {
            return Pair(!required, R.string.field_is_required)
        } else {
            // The IBAN error id is returned even when the IBAN is valid.
            return Pair(isValidIban(text), R.string.field_iban_invalid)
        }
    }

    // The checker throws on an invalid IBAN.
    fun isValidIban(value: String): Boolean {
        // runCatching turns any exception into false, so this never throws.
        return if (value.isEmpty()) required == false else runCatching { IbanUtil.validate(value) }.isSuccess
    }
}

package edittext

import android.text.InputFilter
import android.widget.EditText

/** Limits what can be typed into this field to the given rules (length, allowed characters...). */
fun EditText.applyInputRules(rules: Array<InputFilter>) {
    filters = rules
}

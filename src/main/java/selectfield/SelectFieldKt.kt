@file:JvmName("SelectFieldKt")

package selectfield

import androidx.annotation.StringRes
import com.zenvonor.accounting.screens.views.selectfield.SelectField

/**
 * The resource is looked up through the field's own context, so it follows that context's locale
 * and configuration.
 */
fun SelectField.setLabelFromResource(@StringRes resId: Int) {
    label = this.context.getString(resId)
}

fun SelectField.setTextFromResource(@StringRes resId: Int) {
    text = this.context.getString(resId)
}

fun SelectField.setTextFromString(text: String?) {
    this.text = text
}

// The names the generated data bindings call (a label or value from a resource or a text).

@JvmName("setLabel")
fun SelectField.setLabelRes(@StringRes resId: Int) = setLabelFromResource(resId)

@JvmName("setLabelFromRes")
fun SelectField.setLabelFromRes(@StringRes resId: Int) = setLabelFromResource(resId)

@JvmName("setValue")
fun SelectField.setValueText(text: String?) = setTextFromString(text)

// A binding passes 0 when its value has no resource (the quote type of an invoice).
@JvmName("setValueRes")
fun SelectField.setValueRes(@StringRes resId: Int) { if (resId != 0) setTextFromResource(resId) }

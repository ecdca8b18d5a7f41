/*
 * Lets a number field's label be set from a string resource id.
 */
@file:JvmName("NumberFieldKt")

package app.fields.numberfield

import androidx.annotation.StringRes
import com.zenvonor.accounting.screens.views.numberfield.NumberField

fun NumberField.setLabelFromResource(@StringRes resId: Int) {
    this.label = this.context.getString(resId)
}

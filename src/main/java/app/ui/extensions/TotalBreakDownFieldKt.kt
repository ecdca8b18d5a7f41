/*
 * Sets a TotalBreakDownField's error message and label from string resources, and its country from
 * code.name. JvmName gives Java callers setErrorMessage, setLabel and setCountry on
 * TotalBreakDownFieldKt.
 */
@file:JvmName("TotalBreakDownFieldKt")

package app.ui.extensions

import androidx.annotation.StringRes
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.totalbreakdown.TotalBreakDownField

@JvmName("setErrorMessage")
fun TotalBreakDownField.setErrorMessageRes(@StringRes message: Int) {
    errorMessage = context.getString(message)
}

@JvmName("setLabel")
fun TotalBreakDownField.setLabelRes(@StringRes resId: Int) {
    label = context.getString(resId)
}

@JvmName("setCountry")
fun TotalBreakDownField.setCountryCode(code: Country.Code) {
    country = code.name
}

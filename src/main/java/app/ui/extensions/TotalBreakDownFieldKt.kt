package app.ui.extensions

import androidx.annotation.StringRes
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.totalbreakdown.TotalBreakDownField

fun TotalBreakDownField.setErrorMessageRes(@StringRes message: Int) {
    errorMessage = context.getString(message)
}

fun TotalBreakDownField.setLabelRes(@StringRes resId: Int) {
    label = context.getString(resId)
}

/**
 * The country is stored as the enum constant's name, not a display string.
 */
fun TotalBreakDownField.setCountryCode(code: Country.Code) {
    country = code.name
}

package util

import android.view.View
import android.view.ViewGroup
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.currencyfield.CurrencyField
import com.zenvonor.accounting.screens.views.currencyinputview.CurrencyInputView
import com.zenvonor.accounting.screens.views.discountfield.DiscountField

/**
 * Gives the country code to every amount field under this view (currency and discount fields),
 * so that they format numbers for the business's country.
 */
fun View.setCountryCodeRecursively(countryCode: Country.Code) {
    when (this) {
        is CurrencyField -> this.countryCode = countryCode
        is DiscountField -> this.countryCode = countryCode
        is CurrencyInputView -> this.countryCode = countryCode
        is ViewGroup -> for (i in 0 until childCount) getChildAt(i).setCountryCodeRecursively(countryCode)
    }
}

@JvmName("setCountryCodeRecursivelyOf")
fun setCountryCodeRecursively(view: View, countryCode: Country.Code) = view.setCountryCodeRecursively(countryCode)

/*
 * Displays a formatted money amount by sending every setter through one AmountTextFormatter bound
 * to this view. That formatter also holds the value that the amount getter reads back.
 */
package com.zenvonor.accounting.screens.views.legacy

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenvonor.accounting.country.entities.Country
import app.tax.formatting.AmountTextFormatter
import app.tax.formatting.DisplayableAmount

class CurrencyTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * The formatter receives this view, and its amount, currency code and country code are the
     * only copy of the value; the getter turns a null currency code into "".
     */
    private val currencyFormatter: AmountTextFormatter = AmountTextFormatter(this)

    /**
     * Setting goes through the same formatter as formatAmount, so both paths render identically.
     */
    var amount: DisplayableAmount
        get() = DisplayableAmount(currencyFormatter.amount, currencyFormatter.currencyCode ?: "", currencyFormatter.countryCode)
        set(amount) {
            currencyFormatter.setAmount(amount.value, amount.currencyCode, amount.countryCode)
        }

    fun formatAmount(value: Double, currencyCode: String, countryCode: Country.Code) {
        currencyFormatter.setAmount(value, currencyCode, countryCode)
    }

    /**
     * This overload is the same as formatAmount, so callers using either name get identical
     * output.
     */
    fun setAmount(value: Double, currencyCode: String, code: Country.Code) = formatAmount(value, currencyCode, code)

    fun setApplyCurrencyStyle(applyCurrencyStyle: Boolean) {
        // Maps the currency-style switch onto the formatter's decimal highlighting.
        currencyFormatter.highlightDecimal = applyCurrencyStyle
    }
}

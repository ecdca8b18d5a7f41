package com.zenvonor.accounting.screens.views.currencyinputview

import android.content.Context
import android.util.AttributeSet
import app.ui.styleables.StyleableIds
import app.util.LocaleHelper
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView
import display.CurrencyFormatter
import java.text.NumberFormat
import java.util.Currency

/**
 * An input view meant for entering an amount of money. This view is typically used by other views/widgets that deal with currency, such as
 * CurrencyField and DiscountField. In most cases clients should use those views instead of this one. This view styles the supplied values as currency
 * using the ISO currency codes and ISO country codes supplied via the [countryCode] and [currency] parameters.
 */
class CurrencyInputView(
  context: Context,
  attrs: AttributeSet?
) : NumberInputView(context, attrs) {

  /**
   * This is the country for which the currency format should be applied. This value is a [Country.Code]
   *
   * NOTE: Setting this value switches [currency] to the currency resolved for the country by [CurrencyFormatter],
   * but we cannot guarantee that a country always uses the same currency. If a country has multiple currencies then clients should set one explicitly
   * via the `currency` property
   */
  var countryCode: Country.Code = Country.Code.GB
    set(value) {
      field = value
      // The country's currency is taken from CurrencyFormatter and replaces currency only when it
      // differs.
      val newCurrencyCode = CurrencyFormatter.resolveCurrencyLocale(value).first.currencyCode
      if (newCurrencyCode != currency) {
        // Assigning currency already calls updateSymbol through its setter, so the symbol is
        // updated twice here.
        currency = newCurrencyCode
        updateSymbol()
      }
    }

  /**
   * This is the currency for which the prefix and number format is scoped. The value of
   * this property is a three-character ISO currency code.
   */
  var currency: String = LocaleHelper.toCurrencyCode(Country.Code.GB)
    set(value) {
      field = value
      updateSymbol()
    }

  init {
    val a = context.obtainStyledAttributes(attrs, StyleableIds.CurrencyInputView)
    val currencyCodeString = a.getString(1)
    val countryCodeString = a.getString(0)
    // Country is applied before currency so an explicit currency attribute wins over the country's
    // default.
    countryCodeString?.also {
      Country.Code.fromString(it).let { detected ->
        countryCode = if (detected == Country.Code.OTHER) Country.Code.GB else detected
      }
    }
    currencyCodeString?.also { currency = it }
    a.recycle()
  }

  /** Shows the currency symbol as a postfix if the formatted value ends with it, otherwise as a prefix. **/
  fun updateSymbol() {
    // Currency.getInstance throws IllegalArgumentException for a code that isn't a valid ISO 4217
    // code.
    Currency.getInstance(currency).also { currency ->
      val formatter = NumberFormat.getCurrencyInstance().apply { this.currency = currency }
      // Zero is formatted in the device's default locale only to see whether that format ends with
      // the symbol; the chosen position follows the device locale, not countryCode.
      val formattedValue = formatter.format(0L)
      val endsWithSymbol = formattedValue.trimEnd().endsWith(currency.symbol)
      // Exactly one of prefix and postfix holds the symbol; the other is cleared so a previous
      // placement doesn't remain.
      if (endsWithSymbol) {
        postfix = currency.symbol
        prefix = ""
      } else {
        prefix = currency.symbol
        postfix = ""
      }
    }
  }
}

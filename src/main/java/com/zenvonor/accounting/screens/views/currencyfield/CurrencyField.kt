package com.zenvonor.accounting.screens.views.currencyfield

import android.content.Context
import android.util.AttributeSet
import app.ui.styleables.StyleableIds
import app.util2.withGeneratedId
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.currencyinputview.CurrencyInputView
import com.zenvonor.accounting.screens.views.numberfield.NumberField

/**
 * A form field for entering an amount of currency. This class exposes properties for setting and retrieving the currency (three-character ISO currency
 * code), and [Country.Code].
 */
class CurrencyField(context: Context, attrs: AttributeSet?) : NumberField(context, attrs) {

  /** The country code applied to the number format **/
  var countryCode: Country.Code
    get() = currencyInputView.countryCode
    set(value) {
      currencyInputView.countryCode = value
    }

  /** Three-character ISO currency code used to style the input as a currency **/
  var currency: String
    get() = currencyInputView.currency
    set(value) {
      currencyInputView.currency = value
    }

  val currencyInputView: CurrencyInputView
    get() = numberInputView as CurrencyInputView

  /**
   * The stock NumberInputView is swapped for a CurrencyInputView before any attribute is applied,
   * because countryCode and currency delegate to currencyInputView, which casts numberInputView.
   */
  init {
    // remove NumberInputView and replace with CurrencyInputView:
    val inputView = CurrencyInputView(this.context, null).apply {
      // The replacement copies the large-text setting and focus listener from the view it
      // replaces, so the field looks and reacts the same.
      if (numberInputView.usesLargeText) enableLargeText()
      onFocusChangeListener = numberInputView.onFocusChangeListener
      withGeneratedId()
      val horizontalPadding = 0
      val largeSpace = resources.getDimensionPixelSize(R.dimen.vertical_spacing_large20)
      val topPadding = largeSpace
      val smallSpace = resources.getDimensionPixelSize(R.dimen.vertical_spacing_large18)
      val bottomPadding = smallSpace
      setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
    }
    numberFieldLayout.apply {
      removeView(numberInputView)
      numberInputView = inputView
      addView(numberInputView)
    }

    // Attribute index 0 is the country code and index 1 the currency code; an unknown country
    // falls back to GB.
    val a = context.obtainStyledAttributes(attrs, StyleableIds.CurrencyField)
    val currencyCodeString = a.getString(1)
    val countryCodeString = a.getString(0)
    countryCodeString?.also {
      Country.Code.fromString(it).let { detected ->
        countryCode = if (detected == Country.Code.OTHER) Country.Code.GB else detected
      }
    }

    // Currency is applied after the country so an explicit currency overrides the one the country
    // resolved to.
    currencyCodeString?.also { currency = it }

    a.recycle()

    // setState runs last so it sees the swapped-in view and the final attribute values.
    setState()
  }
}

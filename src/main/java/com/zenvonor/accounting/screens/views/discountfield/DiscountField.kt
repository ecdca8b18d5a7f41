/*
 * Keeps a currency amount input and a percentage input in step around a shared total: a new
 * percentage sets the discount to total × percentage / 100, and a new discount sets the percentage
 * to discount / total × 100, each rounded to two places. Each side detaches the opposite internal
 * listener while writing its result, and lastPercentage and lastDiscount skip values already
 * handled, so one edit does not bounce back and forth. Labels and underline show a focused, error
 * or normal look, and saved state carries the discount across view recreation.
 */
package com.zenvonor.accounting.screens.views.discountfield

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.fields.FieldFocusListener
import app.numbers.roundTo
import app.ui.styleables.StyleableIds
import app.util2.withGeneratedId
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.currencyinputview.CurrencyInputView
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView
import com.zenvonor.accounting.screens.views.underlineview.UnderlineView
import display.CurrencyFormatter
import display.ErrorToggle
import androidx.viewbinding.ViewBindings

/**
 * A field setup for allowing users to enter a discount in monetary terms or percentage. Editing either value updates the other one based on
 * the [total].
 */
class DiscountField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ErrorToggle {

  /** Whether the error message is shown while [error] is set. **/
  override var showError = false
    set(value) {
      field = value
      updateAppearance(focused)
    }

  /**
   * Whether or not there's an error in the field. The error message below the field only appears together with [showError].
   */
  override var error = false
    set(value) {
      field = value
      updateAppearance(focused)
    }

  /**
   * Reads and writes the amount held by the currency input; the setter also refreshes labels and
   * underline.
   */
  var discount: Double
    set(value) {
      discountView.value = value
      updateAppearance(focused)
    }
    get() = discountView.value

  var percentage: Double
    get() = percentageView.value
    set(value) {
      percentageView.value = value
      updateAppearance(focused)
    }

  /**
   * Setting the total recomputes the percentage from the current discount, so with a discount of
   * 50 a total of 200 shows 25.
   */
  var total: Double = 0.0
    set(value) {
      field = value
      updateAppearance(focused)
      updatePercentage()
    }

  /** The country code applied for styling currency **/
  var countryCode: Country.Code
    get() = discountView.countryCode
    set(value) {
      discountView.countryCode = value
    }

  /** Three-character ISO currency code used to style the input as a currency **/
  var currency: String
    get() = discountView.currency
    set(value) {
      discountView.currency = value
    }

  private val focusListener: View.OnFocusChangeListener
  private val percentageListener: NumberInputView.ValueChangeListener
  private val discountListener: NumberInputView.ValueChangeListener

  private val amountLabel: TextView
  private val percentageLabel: TextView
  private val discountView: CurrencyInputView
  private val percentageView: NumberInputView
  private val underlineView: UnderlineView

  private var focused = false

  /**
   * Last values the internal listeners acted on; a notification equal to these is ignored.
   */
  private var lastPercentage = 0.0
  private var lastDiscount = 0.0

  init {

    val v = LayoutInflater.from(context).inflate(R.layout.view_discount_field, this, false)
    addView(v)

    amountLabel = ViewBindings.findChildViewById<TextView>(v, R.id.discount_field_amount_label)
      ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.discount_field_amount_label))
    discountView = ViewBindings.findChildViewById<CurrencyInputView>(v, R.id.discount_field_discount)
      ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.discount_field_discount))
    percentageView = ViewBindings.findChildViewById<NumberInputView>(v, R.id.discount_field_percentage)
      ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.discount_field_percentage))
    percentageLabel = ViewBindings.findChildViewById<TextView>(v, R.id.discount_field_percentage_label)
      ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.discount_field_percentage_label))
    underlineView = ViewBindings.findChildViewById<UnderlineView>(v, R.id.discount_field_underline_view)
      ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.discount_field_underline_view))

    isSaveEnabled = true

    amountLabel.withGeneratedId()
    percentageLabel.withGeneratedId()
    percentageView.withGeneratedId()
    underlineView.withGeneratedId()
    discountView.withGeneratedId()

    focusListener = FieldFocusListener(this)
    // Uses the percentage view's current value, so with a total of 80 and 12.5 percent the amount
    // becomes 10.0. The discount is only rewritten when that rounded amount differs from it.
    percentageListener = object : NumberInputView.ValueChangeListener {
      override fun onValueChanged(value: Double) {
        if (value != lastPercentage) {
          lastPercentage = value
          val amount = total * (percentage / 100)
          val roundedAmount = amount.roundTo(2)
          if (roundedAmount != discount) {
            // detach the discount listener so the recalculated amount doesn't update the percentage again
            discountView.removeValueListener(discountListener)
            discountView.value = roundedAmount
            lastDiscount = roundedAmount
            // Notifying after the write lets listeners added through addValueListener still see
            // the new amount while the internal discount listener is detached.
            discountView.notifyValueListeners()
            discountView.addValueListener(discountListener)
          }
        }
      }
    }
    // A newly entered amount recomputes the percentage; amounts the percentage listener wrote are
    // already in lastDiscount, so they are skipped if reported again.
    discountListener = object : NumberInputView.ValueChangeListener {
      override fun onValueChanged(discount: Double) {
        if (discount != lastDiscount) {
          lastDiscount = discount
          updatePercentage()
        }
      }
    }

    // Attribute indices: 0 enabled, 1 country code, 2 currency, 3 discount, 4 error, 5 showError,
    // 6 total.
    val a = context.obtainStyledAttributes(attrs, StyleableIds.DiscountField)
    val defaultDiscount = a.getFloat(3, 0.0f)
    val defaultTotal = a.getFloat(6, 0.0f)
    val currencyCode = a.getString(2)
    val countryCode = a.getString(1)
    val isEnabled: Boolean = a.getBoolean(0, true)
    val showError: Boolean = a.getBoolean(5, false)
    val error: Boolean = a.getBoolean(4, false)
    a.recycle()

    this.error = error
    this.showError = showError
    // Discount is set before total because the total setter derives the percentage from the
    // discount; a discount of 5 with a total of 50 starts the percentage at 10.
    discount = defaultDiscount.toDouble()
    total = defaultTotal.toDouble()

    // A country code parsed as OTHER falls back to GB. Setting the country also switches the
    // currency, so an explicit currency attribute is applied afterwards to take precedence.
    countryCode?.also {
      Country.Code.fromString(it).let { detected ->
        this.countryCode = if (detected == Country.Code.OTHER) Country.Code.GB else detected
      }
    }
    currencyCode?.also { this.currency = it }
    setEnabled(isEnabled)
    updateAppearance(focused)

    // Both inputs share one focus listener, and the value listeners are attached only after the
    // initial values are in place.
    arrayOf(discountView, percentageView).asList().forEach { it.onFocusChangeListener = focusListener }
    discountView.addValueListener(discountListener)
    percentageView.addValueListener(percentageListener)
  }

  private fun setLabelsColor(colorRes: Int) {
    arrayOf(amountLabel, percentageLabel).asList().forEach { it.setTextColor(ContextCompat.getColor(context, colorRes)) }
  }

  /** Tells listener of each new discount amount (the line item binding's inverse listener). */
  fun addValueListener(listener: NumberInputView.ValueChangeListener) {
    // Registered on the currency input next to the internal listener, so it also hears amounts
    // derived from percentage edits.
    discountView.addValueListener(listener)
  }

  /**
   * Skips the write when the rounded percentage is unchanged or when the current percentage
   * already maps back to the same discount. With a total of 30 and a discount of 10, 33.33 is
   * computed, but an existing 33.34 is kept because 33.34 × 30 / 100 rounds to 10.00. A zero total
   * sets the percentage to zero instead of dividing.
   */
  fun updatePercentage() {
    if (total != 0.0) {
      val computed = discount / total * 100
      val safeComputed = computed.roundTo(2)
      val shouldUpdate = safeComputed != percentage && (percentage / 100 * total).roundTo(2) != discount

      if (shouldUpdate) {
        // Detaching keeps this write from recomputing the discount.
        percentageView.removeValueListener(percentageListener)
        percentageView.value = safeComputed
        lastPercentage = safeComputed
        percentageView.addValueListener(percentageListener)
      }
    } else {
      percentageView.value = 0.0
    }
  }

  /**
   * Focus takes precedence: if this view is focused or the argument says so, the accent colour
   * applies and the error branch is not reached. The error look needs both showError and error,
   * and its message embeds the total formatted with the field's currency and country.
   */
  fun updateAppearance(focused: Boolean) {
    if (isFocused || focused) {
      this.focused = true
      setLabelsColor(R.color.active_accent)
      underlineView.focusedMode = true
      return
    }
    this.focused = false
    underlineView.focusedMode = false
    if (showError && error) {
      setLabelsColor(R.color.statelist_input_field_error)
      val discountDisplayAmount = CurrencyFormatter.formatCurrency(total, currency, countryCode)
      val message = resources.getString(R.string.field_discount_greater_than_amount, discountDisplayAmount)
      underlineView.errorMessage = message
      underlineView.showError = true
      return
    }
    setLabelsColor(R.color.on_surface_text)
    underlineView.showError = false
  }

  /**
   * Passes the enabled state to both labels, both inputs and the underline.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)

    amountLabel.isEnabled = enabled
    percentageLabel.isEnabled = enabled
    discountView.isEnabled = enabled
    percentageView.isEnabled = enabled
    underlineView.isEnabled = enabled

  }

  companion object {
    const val DEFAULT_VALUE = 0
    const val NO_VALUE = 0
  }

  /**
   * The cast assumes the state was produced by onSaveInstanceState here; only the discount is
   * reapplied from it.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    val savedState = state as SavedState
    super.onRestoreInstanceState(savedState.superState)
    this.discount = savedState.discount
  }

  override fun onSaveInstanceState(): Parcelable {
    super.onSaveInstanceState()
    val superState = super.onSaveInstanceState()
    // The saved state wraps the parent's state and adds the discount and total.
    val savedState = SavedState(superState)
    savedState.discount = discount
    savedState.total = total
    return savedState
  }

  class SavedState : View.BaseSavedState {
    var discount: Double = 0.toDouble()
    var total: Double = 0.toDouble()

    constructor(parcelable: Parcelable?) : super(parcelable) {
    }

    /**
     * Writes discount then total; the parcel constructor reads them back in the same order, so
     * both must change together.
     */
    override fun writeToParcel(out: Parcel?, flags: Int) {
      super.writeToParcel(out, flags)
      out?.writeDouble(this.discount)
      out?.writeDouble(this.total)
    }

    private constructor(parcel: Parcel) : super(parcel) {
      this.discount = parcel.readDouble()
      this.total = parcel.readDouble()
    }

    /**
     * Parcelable rebuilds SavedState from a parcel through this CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<SavedState> {

      override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

      override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
    }
  }
}

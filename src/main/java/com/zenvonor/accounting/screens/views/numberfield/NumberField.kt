/*
 * Combines a label, a number input and an underline into one field whose colours and underline
 * messages follow focus, error and warning state. Most input properties pass straight through to
 * NumberInputView. Every error, warning and message setter calls setState, which picks one visual
 * state by priority: focused, then error, then warning, then normal. Layout attributes are read
 * once in init and applied through the same setters, and a final setState settles the look. Only
 * the numeric value takes part in saved instance state.
 */
package com.zenvonor.accounting.screens.views.numberfield

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.util2.setVisible
import app.util2.withGeneratedId
import com.zenvonor.accounting.R
import com.zenvonor.accounting.databinding.NumberFieldBinding
import com.zenvonor.accounting.screens.views.numberinputview.NumberInputView
import com.zenvonor.accounting.screens.views.underlineview.UnderlineView
import display.ErrorToggle
import app.fields.FieldFocusListener

/**
 * A number entry field with a label, an underline and error and warning states.
 */
open class NumberField(
  context: Context,
  attrs: AttributeSet?,
) : LinearLayout(context, attrs), ErrorToggle {
  /**
   * Resolved once in init and reused by setState and its helpers.
   */
  private val disabledTextColor: Int
  private val textColor: Int
  private val focusedColor: Int
  private val errorColor: Int
  private val warningColor: Int

  private val labelView: TextView
  private val underlineView: UnderlineView

  val numberFieldLayout: LinearLayout
  var numberInputView: NumberInputView

  override var showError: Boolean = false
    set(value) {
      field = value
      setState()
    }

  /**
   * Setting error alone shows nothing; setState also needs showError and a non-empty errorMessage.
   */
  override var error: Boolean = false
    set(value) {
      field = value
      setState()
    }

  var errorMessage: String? = null
    set(value) {
      field = value
      setState()
    }

  var warning: Boolean = true
    set(value) {
      field = value
      setState()
    }

  var warningMessage: String? = null
    set(value) {
      field = value
      setState()
    }

  // When false, the underline view stays disabled whatever
  // the enabled state of the field is (default is true)
  private var underlineEnabled: Boolean = true
    set(value) {
      field = value
      // The underline shows only while both this flag and the field's enabled state are true;
      // setEnabled applies the same rule to the underline's enabled state.
      showUnderline = field && isEnabled
    }

  var required = false
    set(value) {
      field = value
      // Both required and label rebuild the label text, so they can be set in either order.
      updateLabelText()
    }

  var label: String = ""
    set(value) {
      field = value
      updateLabelText()
    }

  /**
   * Reads and writes the underline view directly, with no copy kept in this class.
   */
  var showUnderline: Boolean
    get() = underlineView.showUnderline
    set(value) {
      underlineView.showUnderline = value
    }

  var inputType: Int
    set(value) {
      numberInputView.inputType = value
    }
    get() {
      return numberInputView.inputType
    }

  var maxValue: Double
    set(value) {
      numberInputView.maxValue = value
    }
    get() {
      return numberInputView.maxValue
    }

  var minValue: Double
    set(value) {
      numberInputView.minValue = value
    }
    get() {
      return numberInputView.minValue
    }

  var hint: String
    set(value) {
      numberInputView.hint = value
    }
    get() {
      return numberInputView.hint
    }

  var prefix: String
    set(value) {
      numberInputView.prefix = value
    }
    get() {
      return numberInputView.prefix
    }

  var postfix: String
    set(value) {
      numberInputView.postfix = value
    }
    get() {
      return numberInputView.postfix
    }

  var value: Double
    get() = numberInputView.value
    set(value) {
      numberInputView.value = value
    }

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.number_field, this, false)
    addView(view)
    val binding = NumberFieldBinding.bind(view)

    labelView = binding.numberFieldLabel
    numberFieldLayout = binding.numberFieldLayout
    numberInputView = binding.numberFieldNumberInputView
    underlineView = binding.numberFieldUnderlineView

    // Turned on so that onSaveInstanceState and onRestoreInstanceState take part in state saving.
    isSaveEnabled = true
    numberFieldLayout.withGeneratedId()
    numberInputView.withGeneratedId()
    underlineView.withGeneratedId()
    labelView.withGeneratedId()

    disabledTextColor = ContextCompat.getColor(context, R.color.on_surface_disabled_text)
    textColor = ContextCompat.getColor(context, R.color.on_surface_text)
    focusedColor = ContextCompat.getColor(context, R.color.active_accent)
    errorColor = ContextCompat.getColor(context, R.color.statelist_input_field_error)
    warningColor = ContextCompat.getColor(context, R.color.warning_orange_text)

    val verticalDividerMargin = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)

    val a = context.obtainStyledAttributes(attrs, R.styleable.NumberField)
    val largeText = a.getBoolean(6, false)
    val showLabel = a.getBoolean(13, true)
    val underlineEnabled = a.getBoolean(14, true)
    val hint = a.getString(1)
    val enabled = a.getBoolean(0, true)
    val required = a.getBoolean(11, false)
    val error = a.getBoolean(3, false)
    val errorMessage = a.getString(4)
    val showError = a.getBoolean(12, false)
    val warning = a.getBoolean(16, false)
    val warningMessage = a.getString(17)
    val inputType = a.getInt(2, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    var maxValue = a.getFloat(7, 0f)
    val minValue = a.getFloat(8, 0f)
    val label = a.getString(5)
    val value = a.getFloat(15, 0f)
    val prefix = a.getString(10)
    val postfix = a.getString(9)
    a.recycle()

    // Large text always turns the underline off, whatever the attribute says.
    this.underlineEnabled = underlineEnabled && !largeText

    if (largeText) {
      numberInputView.enableLargeText()
      TextViewCompat.setTextAppearance(labelView, R.style.NumberLargeTextAppearance)
    }

    labelView.setVisible(showLabel)
    this.required = required

    if (hint != null) {
      this.hint = hint
    }

    // Each message is set before its flags, so the setState call made by each setter already sees
    // the message.
    this.errorMessage = errorMessage
    this.error = error
    this.showError = showError

    this.warningMessage = warningMessage
    this.warning = warning

    this.inputType = inputType
    // A maximum attribute of zero or below falls back to a fixed large maximum.
    this.maxValue = if (maxValue > 0) maxValue.toDouble() else 9.9999999E7
    // A minimum of zero is skipped, leaving NumberInputView's own minimum; any non-zero minimum,
    // negative or positive, is applied.
    if (minValue < 0 || minValue > 0) {
      this.minValue = minValue.toDouble()
    }
    // Only a positive default value is applied; zero or a negative value leaves the input's own
    // value.
    if (value > 0) {
      this.value = value.toDouble()
    }

    this.label = label.orEmpty()
    this.prefix = prefix.orEmpty()
    this.postfix = postfix.orEmpty()

    // Goes through the overridden setEnabled, so the child views and the underline get the same
    // state.
    this.isEnabled = enabled

    setState()

    numberInputView.onFocusChangeListener = FieldFocusListener(this)
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // Expects the SavedState built by onSaveInstanceState; only the value is restored, while
    // label, error and warning state come from the init attributes.
    val savedState = state as SavedState
    super.onRestoreInstanceState(savedState.superState)
    value = savedState.value
  }

  override fun onSaveInstanceState(): Parcelable {
    super.onSaveInstanceState()
    val superState = super.onSaveInstanceState()
    val savedState = SavedState(superState)
    savedState.value = this.value
    return savedState
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)

    numberFieldLayout.isEnabled = enabled
    labelView.isEnabled = enabled
    numberInputView.isEnabled = enabled

    // With underlineEnabled false, the underline stays disabled even when the field is enabled.
    if (underlineEnabled) {
      underlineView.isEnabled = enabled
    } else {
      underlineView.isEnabled = false
    }
  }

  fun addValueListener(listener: NumberInputView.ValueChangeListener) {
    numberInputView.addValueListener(listener)
  }

  fun setNumberTextColor(color: Int) {
    numberInputView.setNumberTextColor(color)
  }

  fun setState(force: Boolean = false) {
    // force lets a caller show the focused look while this layout's own isFocused is false. This
    // branch only recolours the label and sets focusedMode, leaving the underline's error and
    // warning flags untouched.
    if (isFocused || force) {
      labelView.setTextColor(focusedColor)
      underlineView.focusedMode = true
    } else {
      underlineView.focusedMode = false

      // Example: with showError and error true but an empty errorMessage, no error state is set,
      // so the warning or normal branch runs.
      val hasError = this.showError && this.error && !this.errorMessage.isNullOrEmpty()
      if (hasError) {
        // setErrorState does not touch the warning flag, so it is cleared here first.
        underlineView.showWarning = false
        setErrorState(errorMessage!!)
      } else if (this.warning && !warningMessage.isNullOrEmpty()) {
        setWarningState(warningMessage!!)
      } else {
        // The normal state also reflects enablement: a disabled field gets the disabled text
        // colour.
        labelView.setTextColor(if (isEnabled) textColor else disabledTextColor)
        underlineView.showError = false
        underlineView.showWarning = false
      }
    }
  }

  /**
   * Open so subclasses can change the error look; setState calls it only with a non-empty message.
   */
  open fun setErrorState(message: String) {
    labelView.setTextColor(errorColor)
    underlineView.errorMessage = message
    underlineView.showError = true
  }

  private fun setWarningState(message: String) {
    labelView.setTextColor(warningColor)
    underlineView.warningMessage = message
    underlineView.showWarning = true
    // Clears the error flag, since a warning is shown only when no error qualifies.
    underlineView.showError = false
  }

  fun updateLabelText() {
    val labelText =
      if (required) {
        // Example: label "Amount" with required true shows "Amount*".
        this.label + "*"
      } else {
        this.label
      }
    labelView.text = labelText
  }

  /**
   * The parcel holds the superclass state followed by one double, and the parcel constructor reads
   * them back in that order.
   */
  class SavedState : View.BaseSavedState {
    var value: Double = 0.0

    constructor(superState: Parcelable?) : super(superState)

    private constructor(parcel: Parcel) : super(parcel) {
      this.value = parcel.readDouble()
    }

    override fun writeToParcel(
      parcel: Parcel?,
      flags: Int,
    ) {
      super.writeToParcel(parcel, flags)
      parcel?.writeDouble(this.value)
    }

    /**
     * Parcelable looks up this CREATOR companion to rebuild a SavedState from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SavedState> {
      override fun createFromParcel(parcel: Parcel): SavedState {
        return SavedState(parcel)
      }

      override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
    }
  }

  companion object {
    const val DEFAULT_STATE = 0
    const val NO_VALUE = 0
  }
}

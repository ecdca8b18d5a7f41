/*
 * Provides a numeric input field made of an EditText between optional prefix and suffix labels,
 * with min/max limits and a two-decimal mode. The input type setter builds a character filter and
 * configures two DecimalFormats: one for display while unfocused and one for editing. Each edit
 * goes through the text watcher, which trims extra decimals, clamps the value to the limits via
 * displayValue and notifies value listeners. The value property re-parses the edit text on each
 * read. The value is saved to and restored from the instance state.
 */
package com.zenvonor.accounting.screens.views.numberinputview

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import app.util2.setVisible
import app.util2.withGeneratedId
import app.ui.clicks.ScreenClickListener
import com.zenvonor.accounting.R
import androidx.core.content.ContextCompat
import app.fields.FieldFocusListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import numbers.toDecimal
import numbers.toDecimalOrNull
import styles.PaymentResources
import tasks.DelayedRunnable

open class NumberInputView(context:Context, attributeSet: AttributeSet?):LinearLayout(context, attributeSet) {

    /**
     * Formats the value while the field is unfocused; in decimal mode it always shows two fraction
     * digits.
     */
    val displayFormat = NumberFormat.getNumberInstance() as DecimalFormat
    /**
     * Formats the value while editing; it caps fraction digits but has no minimum, so typing is
     * not padded with zeros.
     */
    val editFormat = NumberFormat.getNumberInstance() as DecimalFormat
    val minusSign = editFormat.decimalFormatSymbols.minusSign.toString()
    val decimalSeparator = editFormat.decimalFormatSymbols.decimalSeparator.toString()

    /**
     * Reading parses the current text, so no separate numeric field can drift out of sync with
     * what is shown.
     */
    var value: Double
        get() = parseValue(editText.text.toString()).toDouble()
        set(newValue) {
            // While focused, the watcher is detached around setText so the new text is not
            // re-trimmed and re-clamped mid-edit; unchanged values skip the rewrite to keep the
            // cursor in place.
            if (editText.hasFocus()) {
                if (newValue != value) {
                    editText.removeTextChangedListener(textWatcher)
                    editText.setText(editFormat.format(newValue))
                    editText.addTextChangedListener(textWatcher)
                }
            } else {
                // The unfocused path does not detach the watcher, so any attached watcher still
                // processes and clamps this text.
                editText.setText(displayFormat.format(newValue))
            }
        }

    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.setInputType(value)

            // Decimal mode fixes display at exactly two fraction digits; otherwise display drops
            // its minimum, but the edit format's maximum is left as it was.
            if ((editText.inputType and InputType.TYPE_NUMBER_FLAG_DECIMAL) == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
                displayFormat.minimumFractionDigits = 2
                displayFormat.maximumFractionDigits = 2
                editFormat.maximumFractionDigits = 2
            } else {
                displayFormat.minimumFractionDigits = 0
            }
            // Both "." and the locale separator are accepted in decimal mode; the watcher later
            // handles a "." that the locale parse rejects.
            var accepted = "0123456789"
            if ((editText.inputType and InputType.TYPE_NUMBER_FLAG_DECIMAL) == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
                accepted += "."
                if (decimalSeparator != ".") {
                    accepted += decimalSeparator
                }
            }
            if ((editText.inputType and InputType.TYPE_NUMBER_FLAG_SIGNED) == InputType.TYPE_NUMBER_FLAG_SIGNED) {
                accepted += minusSign
            }

            val filter = AcceptedCharsFilter(accepted)
            // Replaces any earlier filters on the edit text, so this filter is its only one.
            editText.setFilters(arrayOf(filter))

            // The default hint comes from displayFormat, so it is refreshed after the fraction
            // digits change.
            updateHint()
        }

    private var hintValue: String? = null

    /**
     * The view's input hint
     */
    var hint: String
        get() = editText.hint.toString()
        set(value) {
            hintValue = value
            updateHint()
        }
    /**
     * Smallest allowed value
     */
    var minValue = 0.0
        set(value) {
            field = value
            // Any nonzero minimum, negative included, immediately clamps a current value below it;
            // zero means no minimum.
            if ((minValue > 0 || minValue < 0) &&
                    this.value < minValue) {
                displayValue(BigDecimal(minValue))
            }
        }
    /**
     * Largest allowed value
     */
    var maxValue = 0.0
        set(value) {
            field = value
            // Only a positive maximum is enforced; zero or below disables the upper limit.
            if (maxValue > 0 &&
                    this.value > maxValue) {
                displayValue(BigDecimal(maxValue))
            }
        }
    /**
     * Whether the view is using large text
     */
    @get:Suppress("unused")
    var usesLargeText = false
    /**
     * Get the postfix for the view.
     * @return Current postfix. Empty string indicates no postfix set.
     */
    var postfix: String
        get() = postfixView.text.toString()
        set(value) {
            postfixView.text = value
            postfixView.setVisible(value.isNotEmpty())
        }
    /**
     * Get the prefix for the view.
     * @return Current prefix. Empty string indicates no prefix set.
     */
    var prefix: String
        get() = prefixView.text.toString()
        set(value) {
            prefixView.text = value
            prefixView.setVisible(value.isNotEmpty())
        }

    /**
     * Sets the view's text color
     */
    fun setNumberTextColor(@ColorRes newColor: Int) {
        val editColor = ContextCompat.getColor(context, newColor)

        editText.setTextColor(editColor)
        prefixView.setTextColor(editColor)
        postfixView.setTextColor(editColor)
    }

    /**
     * Propagates to the inner views because disabling this layout alone would leave the edit text
     * focusable and editable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        rootLayout.isEnabled = enabled
        prefixView.isEnabled = enabled
        postfixView.isEnabled = enabled
        setEnabledEditText(enabled)
    }

    private var focusChangeListener: View.OnFocusChangeListener? = null

    override fun getOnFocusChangeListener(): View.OnFocusChangeListener? {
        return focusChangeListener
    }

    /**
     * The listener is only stored and returned by the getter; it is not registered on this layout
     * itself.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        focusChangeListener = listener
    }

    val rootLayout: LinearLayout
    val editText: EditText
    val prefixView: TextView
    val postfixView: TextView

    private val valueListeners = arrayListOf<ValueChangeListener>()

    /**
     * Runs all edit-time normalisation; it detaches itself while rewriting the text so its own
     * setText calls do not recurse.
     */
    val textWatcher = object: TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Temporarily remove the text watcher to suppress repeat calls
            editText.removeTextChangedListener(this)

            var text = editable.toString()

            // True when the text is exactly the minus sign, so a lone "-" typed to start a
            // negative number is left untouched.
            val onlyDecimalSeparator = text.startsWith(minusSign) &&
                    text.length == 1

            if (text.isEmpty()) {
                // Emptied text is refilled with a positive minimum; otherwise listeners are told,
                // and the value reads as the parse default.
                if (minValue > 0) {
                    // Don't allow empty now that there is a minimum value
                    displayValue(BigDecimal(minValue))
                } else {
                    notifyValueListeners()
                }
            } else if (!onlyDecimalSeparator) {
                var separatorIndex = -1
                // Scans from the end so the last separator in the text decides where the fraction
                // starts.
                for (i in text.length - 1 downTo 0) {
                    val character = text[i].toString()
                    if (character == decimalSeparator) {
                        separatorIndex = i
                        break
                    }
                }
                if (separatorIndex >= 0) {
                    // Trim characters not needed
                    val keepLength = separatorIndex + 2
                    if (text.length > keepLength + 1) {
                        text = text.substring(0, keepLength + 1)
                    }
                }

                // Falls back to parsing with "." when the locale separator differs and the user
                // typed a dot; the result is converted to the locale separator.
                var parsedDecimal = text.toDecimalOrNull(decimalSeparator)
                if (parsedDecimal == null &&
                        decimalSeparator != "." &&
                        text.contains(".")) {
                    parsedDecimal = text.toDecimalOrNull(".")
                    parsedDecimal = parsedDecimal?.replace(".", decimalSeparator)
                }

                val value = parseValue(text)
                // displayValue appends parsedDecimal after the formatted value.
                displayValue(value, parsedDecimal)

                // Rewriting the text would otherwise leave the cursor at an arbitrary position, so
                // it is moved to the end.
                editText.setSelection(editText.text.length)
            }

            // Re-add the text watcher
            editText.addTextChangedListener(this)
        }
    }

    /**
     * Attributes are read and recycled before inflation; the child views must be found before any
     * setter below, since those setters touch editText.
     */
    init {

        displayFormat.isGroupingUsed = false
        editFormat.isGroupingUsed = false

        val styledAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.NumberInputView)

        val useLargeText = styledAttrs.getBoolean(3, false)
        val hintText = styledAttrs.getString(1)
        val numEnabled = styledAttrs.getBoolean(0, true)
        // Without the attribute the field is a decimal number input.
        var initialInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        initialInputType = styledAttrs.getInt(2, initialInputType)
        val initialMaxValue = styledAttrs.getFloat(4, 0.0f)
        val initialMinValue = styledAttrs.getFloat(5, 0.0f)
        val initialValue = styledAttrs.getFloat(8, 0.0f)
        val prefix = styledAttrs.getString(7)
        val postfix = styledAttrs.getString(6)

        styledAttrs.recycle()

        inflate(getContext(), R.layout.number_input_view, this)

        isSaveEnabled = true

        rootLayout = findViewById<LinearLayout>(R.id.number_view_root).apply{
            withGeneratedId()
        }
        editText = findViewById<EditText>(R.id.number_view_edit_text).apply{
            withGeneratedId()
        }
        prefixView = findViewById<TextView>(R.id.number_view_prefix).apply{
            withGeneratedId()
        }
        postfixView = findViewById<TextView>(R.id.number_view_postfix).apply{
            withGeneratedId()
        }

        if (useLargeText) {
            enableLargeText()
        }

        if (hintText != null) {
            hint = hintText
        }

        // Set before the limits so the formats and filter are configured before any clamping
        // formats a value.
        inputType = initialInputType

        // A missing or non-positive maximum falls back to 99999999.0, so the field always has an
        // upper limit after init.
        maxValue = if (initialMaxValue > 0) initialMaxValue.toDouble() else 99999999.0
        if (initialMinValue < 0 ||
                initialMinValue > 0) {
            minValue = initialMinValue.toDouble()
        }

        // Only a positive initial value is applied; zero or negative leaves the text empty to show
        // the hint.
        if (initialValue > 0) {
            value = initialValue.toDouble()
        }

        this.prefix = prefix ?: ""
        this.postfix = postfix ?: ""
        isEnabled = numEnabled

        editText.setOnFocusChangeListener(FieldFocusListener(this))
        rootLayout.setOnClickListener(ScreenClickListener(this))
    }

    fun addValueListener(listener: ValueChangeListener) {
        valueListeners.add(listener)
    }

    fun removeValueListener(listener: ValueChangeListener) {
        valueListeners.remove(listener)
    }

    /**
     * Parsing takes the locale minus sign and decimal separator, with an empty third argument and
     * 0.0 as the last.
     */
    fun parseValue(text: String): BigDecimal {
        return text.toDecimal(minusSign, "", decimalSeparator, 0.0)
    }

    /**
     * Listeners get the value re-parsed from the text as it stands after any clamping.
     */
    fun notifyValueListeners() {
        val value = this.value

        for (valueListener in valueListeners) {
            valueListener.onValueChanged(value)
        }
    }

    /**
     * Clamps before writing: with maxValue 100, a typed 150 becomes "100"; with minValue 5, a
     * typed 2 becomes "5". Listeners are notified in every branch.
     */
    fun displayValue(value: BigDecimal, parsedDecimal: String? = null) {
        when {
            value.toDouble() > this.maxValue && this.maxValue > 0 -> {
                this.editText.setText(editFormat.format(this.maxValue))
            }
            (this.minValue > 0 || this.minValue < 0) &&
                    value.toDouble() < this.minValue -> {
                this.editText.setText(editFormat.format(minValue))
            }
            else -> {
                var stringValue = editFormat.format(value)

                if (parsedDecimal != null) {
                    stringValue += parsedDecimal
                }

                editText.setText(stringValue)
            }
        }

        // Update listeners
        notifyValueListeners()
    }

    fun updateHint() {
        // Use the default hint if the hint is null
        val hintString = hintValue ?: displayFormat.format(0L)

        editText.hint = hintString
    }

    fun enableLargeText() {
        this.usesLargeText = true
        PaymentResources.applyStyle(editText, R.style.NumberLargeTextAppearance)
        PaymentResources.applyStyle(prefixView, R.style.NumberLargeTextAppearance)
        PaymentResources.applyStyle(postfixView, R.style.NumberLargeTextAppearance)
    }

    /**
     * Focusability is toggled with enabled so a disabled field cannot take focus by touch or
     * keyboard.
     */
    private fun setEnabledEditText(enabled: Boolean) {
        editText.apply {
            isFocusableInTouchMode = enabled
            isFocusable = enabled
            isEnabled = enabled
        }

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast assumes the state was produced by onSaveInstanceState below.
        val newState = state as SavedState
        super.onRestoreInstanceState(newState.superState)
        // Restores through the value setter, so the text uses the edit or display format depending
        // on focus.
        value = newState.value
    }

    public override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        // Wraps the parent state so the default view state is restored alongside the number.
        val state = SavedState(super.onSaveInstanceState())
        state.value = this.value

        return state
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isEnabled && editText.isFocused && hasWindowFocus) {
            // Posted only when an enabled field regains window focus while its edit text holds
            // focus.
            post(DelayedRunnable(this))
        }
    }

    companion object {
        const val ZERO = 0
        const val NO_VALUE = 0
    }

    interface ValueChangeListener {
        fun onValueChanged(newValue: Double)
    }

    /**
     * Carries only the current value, written after the parent state; the parcel constructor must
     * read in the same order.
     */
    private class SavedState: BaseSavedState {
        var value = 0.0

        internal constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            out?.writeDouble(value)
        }

        private constructor(parcel: Parcel) : super(parcel) {
            value = parcel.readDouble()
        }

        /**
         * Parcelable requires this CREATOR for the framework to rebuild the state from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rejects the whole inserted chunk if any character is outside acceptedChars, e.g. pasting
     * "12a" inserts nothing; otherwise the input is kept as typed.
     */
    class AcceptedCharsFilter(val acceptedChars: CharSequence) : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // A null source or an empty range is a deletion, which is always allowed.
            if (source == null || start >= end) return null

            for (i in start until end) {
                if (acceptedChars.indexOf(source[i], ignoreCase = true) < 0) return ""
            }

            return null
        }
    }
}

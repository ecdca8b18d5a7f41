/*
 * Compound form field for entering a VAT number. It inflates its layout, looks up the child views,
 * reads the initial country, number, required flag and error flag from XML attributes, and then
 * keeps the label, underline and error text styled by validity and focus. Setting the country
 * builds a new TaxNumberValidator, which applies its input rules, hint and input type. isValid
 * runs that validator against the typed text and also writes the error message text, so it must
 * run before the message is shown. updateStyle gives the resting look and showActiveStyle the
 * focused look, and setState chooses between them.
 */
package com.zenvonor.accounting.screens.views.vatnumber

import android.content.Context
import android.content.res.TypedArray
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import display.ErrorToggle
import edittext.applyInputRules
import app.util2.setVisible
import app.util2.withGeneratedId
import app.fields.FieldFocusListener
import app.ui.styleables.StyleableIds
import validation.TaxNumberValidator

class VatNumberField(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs), ErrorToggle {

    val numberInput: EditText
    private val label: TextView
    private val countryView: TextView
    private val errorMessage: TextView
    private val errorUnderline: View

    var labelResId: Int = R.string.vat_number
        set(value) {
            field = value
            updateLabel()
        }

    var required: Boolean = false
        set(value) {
            field = value
            updateLabel()
            setState(false)
        }

    override var showError: Boolean = false
        set(value) {
            field = value
            setState(false)
        }

    /**
     * Reports an error whenever isValid fails, and reading it also refreshes the error message
     * text; assigning it has no effect, so the error state comes only from validation.
     */
    override var error: Boolean
        get() {
            return !isValid()
        }
        set(value) {
        }

    /**
     * The getter reads back the text shown in countryView; the setter shows the value first, so
     * the validator built on the next lines uses the new country.
     */
    var vatCountry: String
        get() {
            return countryView.text.toString()
        }
        set(value) {
            countryView.setText(value)
            val taxNumberValidator = TaxNumberValidator(vatCountry)
            numberInput.applyInputRules(taxNumberValidator.inputRules())
            numberInput.hint = taxNumberValidator.hint
            numberInput.setInputType(taxNumberValidator.inputType)
        }

    var vatNumber: String
        get() {
            return numberInput.text.toString()
        }
        set(value) {
            // An unchanged value is skipped because calling setText would fire the text watchers
            // again for no change.
            if (value == numberInput.text.toString()) {
                return
            }
            numberInput.setText(value)
            // While the user is typing, the resting style is not reapplied, so the field keeps its
            // active look.
            if (numberInput.hasFocus()) {
                return
            }
            updateStyle()
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.vat_number_edit, this, false)
        addView(view)

        val countryText = ViewBindings.findChildViewById<TextView>(view, R.id.vat_number_field_country)
        if (countryText == null) {
            view.missingView(R.id.vat_number_field_country)
        }
        val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.vat_number_field_error_message)
        if (errorText == null) {
            view.missingView(R.id.vat_number_field_error_message)
        }
        val underline = ViewBindings.findChildViewById<View>(view, R.id.vat_number_field_error_underline)
        if (underline == null) {
            view.missingView(R.id.vat_number_field_error_underline)
        }
        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.vat_number_field_label)
        if (labelText == null) {
            view.missingView(R.id.vat_number_field_label)
        }
        val numberText = ViewBindings.findChildViewById<EditText>(view, R.id.vat_number_field_number)
        if (numberText == null) {
            view.missingView(R.id.vat_number_field_number)
        }
        val viewGroup = view as LinearLayout
        // The attribute indices used below are 0 for required, 1 for showError, 2 for the country
        // and 3 for the number.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.VatNumberField)
        numberText.withGeneratedId()
        numberInput = numberText
        labelText.withGeneratedId()
        label = labelText
        countryText.withGeneratedId()
        countryView = countryText
        errorText.withGeneratedId()
        errorMessage = errorText
        underline.withGeneratedId()
        errorUnderline = underline
        // The country is set before the number so the validator's input rules are in place when
        // the initial number is entered; setting required and showError afterwards runs setState
        // with the final values.
        vatCountry = typedArray.getString(2).orEmpty()
        vatNumber = typedArray.getString(3).orEmpty()
        required = typedArray.getBoolean(0, false)
        showError = typedArray.getBoolean(1, false)
        typedArray.recycle()
        updateStyle()
        numberInput.setOnFocusChangeListener(FieldFocusListener(this))
        updateLabel()
        label.setOnClickListener {
            numberInput.requestFocus()
        }
        countryView.setOnClickListener {
            numberInput.requestFocus()
        }
    }

    /**
     * Returning Nothing lets the compiler treat each looked-up child as non-null after its null
     * check, and construction fails with the resource name of the absent view.
     */
    private fun View.missingView(viewId: Int): Nothing {
        val resourceName = resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * When status is true, the active style is always used. When it is false, the active style
     * stays while this layout itself has focus; otherwise updateStyle decides by validity.
     */
    private fun setState(status: Boolean) {
        if (!isFocused && !status) {
            updateStyle()
        } else {
            showActiveStyle()
        }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        numberInput.addTextChangedListener(textWatcher)
    }

    /**
     * An empty required field gives the required message and false. Otherwise the invalid message
     * is set in advance and the result is the first element of the validator's pair, so an empty
     * optional field is also judged by the validator.
     */
    fun isValid(): Boolean {
        val isEmpty = numberInput.text.toString().isEmpty()
        if (required && isEmpty) {
            errorMessage.text = context.getText(R.string.field_is_required)
            return false
        } else {
            errorMessage.text = context.getText(R.string.field_is_invalid)
            return TaxNumberValidator(vatCountry).validate(numberInput.text).first
        }
    }

    fun showActiveStyle() {
        label.setTextColor(ContextCompat.getColor(context, R.color.active_accent))
        errorUnderline.setBackgroundColor(ContextCompat.getColor(context, R.color.active_accent))
        errorMessage.setVisible(false)
        val layoutParams = errorUnderline.layoutParams
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)
        errorUnderline.layoutParams = layoutParams
    }

    /**
     * The error look needs both an invalid value and showError. isValid runs first, so
     * errorMessage already holds the matching text when it becomes visible; otherwise the neutral
     * colours and the thinner divider are restored.
     */
    fun updateStyle() {
        if (!isValid() && showError) {
            label.setTextColor(ContextCompat.getColor(context, R.color.destructive_red_text))
            errorUnderline.setBackgroundColor(ContextCompat.getColor(context, R.color.destructive_red))
            errorMessage.setVisible(true)
            val layoutParams = errorUnderline.layoutParams
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)
            errorUnderline.layoutParams = layoutParams
        } else {
            label.setTextColor(ContextCompat.getColor(context, R.color.on_surface_text))
            errorUnderline.setBackgroundColor(ContextCompat.getColor(context, R.color.inactive_accent))
            errorMessage.setVisible(false)
            val layoutParams = errorUnderline.layoutParams
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.vertical_divider_small)
            errorUnderline.layoutParams = layoutParams
        }
    }

    /**
     * A required field gets an asterisk, so a label text "X" is shown as "X*".
     */
    fun updateLabel() {
        val text = context.getText(labelResId)
        if (required) {
            label.text = "$text*"
        } else {
            label.text = text
        }
    }

    /** Shows [number] as the field's tax number. */
    @JvmName("showVatNumber")
    fun setVatNumber(number: String) = numberInput.setText(number)

    companion object {
        const val NO_VALUE = 0
    }
}

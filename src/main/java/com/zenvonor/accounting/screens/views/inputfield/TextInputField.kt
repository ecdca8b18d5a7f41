/*
 * Wraps a Material text input layout, an underline and separate error and warning labels into one
 * compound input field whose look follows its focus, validity and warning state. The constructor
 * inflates the layout, reads XML attributes and pushes them through the same property setters that
 * code uses, several of which end in setState. setState styles the field as focused while this
 * view or its input has focus; otherwise it calls refreshState, which picks error, warning or
 * default styling from isValid, showError and the warning fields. Text changes of the inner edit
 * text are forwarded to the textWatchers list unless suppressTextWatchers is set. Of this field's
 * own values, only the text is written to the saved instance state.
 */
package com.zenvonor.accounting.screens.views.inputfield

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zenvonor.accounting.R
import display.ErrorToggle
import utils.EditTextUtils
import tasks.DelayedRunnable
import app.touchdelegate.attachTouchDelegate
import app.touchdelegate.createTouchBounds
import app.validation.FieldDefaults
import app.validation.FieldValidator
import app.util2.setVisible
import app.util2.withGeneratedId

class TextInputField : LinearLayout, ErrorToggle {

    /**
     * Parcelable holder for the field's text. The Parcel constructor reads in the same order
     * writeToParcel writes: superclass state first, then the text.
     */
    class SavedState : BaseSavedState {
        var text = ""

        constructor(superState: Parcelable?) : super(superState)
        constructor(inState: Parcel) : super(inState) {
            // A null string in the parcel becomes "", so text is never null after a restore.
            text = inState.readString() ?: ""
        }

        override fun writeToParcel(out: Parcel?, flags: Int) {
            super.writeToParcel(out, flags)
            out?.writeString(text)
        }
        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(inParcel: Parcel): SavedState {
                    return SavedState(inParcel)
                }

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * When false, the input carries FieldDefaults.DEFAULT_FILTER; when true, the filter array is
     * emptied. The setter does nothing for an unchanged value, which is why the constructor
     * installs the default filter itself before assigning this.
     */
    var allowEmojis = false
        set(value) {
            if (value != field) {
                field = value
                editText.filters = if (value) {
                    arrayOf()
                } else {
                    arrayOf(FieldDefaults.DEFAULT_FILTER)
                }
                // Assigning a new filter array drops whatever filters were there, so a positive
                // maxLength is applied again through its setter. For example, maxLength 20 is
                // re-set to 20 on the new array.
                val maxLength = maxLength
                if (maxLength > 0) {
                    this.maxLength = maxLength
                }
            }
        }
    /**
     * Adds an asterisk to the hint. When no validator is set, it also makes empty text count as
     * invalid.
     */
    var required = false
        set(value) {
            field = value
            updateHint()
        }
    /**
     * Takes priority over required and errorMessage in isValid and getDisplayErrorMessage. A
     * different non-null validator applies its maxLength, inputType and filters, then the field
     * restyles. Null only restyles and leaves earlier input settings in place.
     */
    var validation: FieldValidator? = null
        set(value) {
            if (value != field) {
                field = value
                value?.let {
                    it.maxLength?.let { max ->
                        maxLength = max
                    }
                    val prevText = editText.text
                    // Changing inputType or filters can rewrite the text, and watchers must not
                    // see those intermediate edits. The finally block resets the flag even if a
                    // setter throws.
                    suppressTextWatchers = true
                    try {
                        it.inputType?.let { type ->
                            if (type != editText.inputType) {
                                editText.inputType = type
                            }
                        }
                        it.filters?.let { filters ->
                            editText.filters = filters
                            // The new filter array replaces the length limit, so the current
                            // positive maxLength, possibly the validator's set just above, is
                            // applied again.
                            if (maxLength > 0) {
                                this@TextInputField.maxLength = maxLength
                            }
                        }
                    } finally {
                        suppressTextWatchers = false
                    }
                    val newText = editText.text
                    if ("$prevText" != "$newText") { // the watchers were suppressed, so notify them of the changed text
                        notifyAfterTextChanged(newText)
                    }
                }
                setState(false)
            }
        }
    var hint = ""
        set(value) {
            field = value
            updateHint()
        }
    /**
     * Matters only together with a non-empty errorMessage; with no message it makes no field
     * invalid.
     */
    private var isError = false // Error message is displayed (if one was set)
    var errorMessage: String? = null
        set(value) {
            field = value
            setState(false)
        }
    /**
     * Defaults to true, so a warning message shows as soon as one is set, provided no error is
     * shown.
     */
    var warning = true // warning messages displayed (if one was set)
        set(value) {
            field = value
            setState(false)
        }
    var warningMessage: String? = null
        set(value) {
            field = value
            setState(false)
        }
    var maxLines: Int
        get() = editText.maxLines
        set(value) {
            editText.maxLines = value
        }
    var inputType: Int
        get() = editText.inputType
        set(value) {
            editText.inputType = value
        }
    /**
     * 0 means no limit has been applied; the constructor reads -1 when the attribute is absent and
     * skips it. The setter calls EditTextUtils.setMaxLength before storing the value.
     */
    var maxLength = 0
        set(value) {
            EditTextUtils.setMaxLength(editText, value)
            field = value
        }
    /**
     * These are resource ids, not colour values: a colour state list for the hint and a colour for
     * the underline, both resolved in setState while focused.
     */
    var focusedHintColor = R.color.statelist_input_field_hint
    var focusedUnderlineColor = R.color.active_accent
    /**
     * Pixel sizes read once in the constructor from dimension resources, used by updatePadding and
     * the touch delegate.
     */
    private val verticalSpacingSmall: Int
    private val verticalSpacingDefault: Int
    private val verticalSpacingMedium: Int
    private val verticalDividerMedium: Int
    private val horizontalMargin: Int

    val root: LinearLayout
    val editText: TextInputEditText
    private val inputLayout: TextInputLayout
    private val underline: View
    private val errorView: TextView
    private val warningView: TextView

    val textWatchers = ArrayList<TextWatcher>() // custom text listeners, skipped while suppressTextWatchers is set
    private var suppressTextWatchers = false

    /**
     * The inflated layout becomes this view's child. Each required child is looked up by id, and a
     * missing one throws NullPointerException naming that id.
     */
    constructor(context: Context, attrSet: AttributeSet?) : super(context, attrSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.text_input_field,
                this,
                false)
        addView(view)

        val editText: TextInputEditText = view.findViewById(R.id.input_field_edit_text)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.input_field_edit_text))

        val inputLayout: TextInputLayout = view.findViewById(R.id.input_field_edit_text_layout)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.input_field_edit_text_layout))

        val errorView: TextView = view.findViewById(R.id.input_field_error_message)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.input_field_error_message))

        // Only checks that this id exists. The root used afterwards is the inflated view itself,
        // which must be a LinearLayout or the cast throws.
        view.findViewById<LinearLayout>(R.id.input_field_linear_layout)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.input_field_linear_layout))
        val root = view as LinearLayout

        val underline: View = view.findViewById(R.id.input_field_underline)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.input_field_underline))

        val warningView: TextView = view.findViewById(R.id.input_field_warning_message)
                ?: throw NullPointerException("Missing required view with ID: " +
                        view.resources.getResourceName(R.id.input_field_warning_message))

        horizontalMargin = resources.getDimensionPixelSize(R.dimen.edit_fields_horizontal_margin)
        verticalSpacingSmall = resources.getDimensionPixelSize(R.dimen.vertical_spacing_small)
        verticalSpacingMedium = resources.getDimensionPixelSize(R.dimen.vertical_spacing_medium_10)
        verticalSpacingDefault = resources.getDimensionPixelSize(R.dimen.vertical_spacing_default)
        verticalDividerMedium = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)

        // Values are copied into locals and the TypedArray is recycled before any setter runs.
        val attributes = context.obtainStyledAttributes(attrSet, R.styleable.TextInputField)
        root.withGeneratedId()
        this.root = root
        editText.withGeneratedId()
        this.editText = editText
        inputLayout.withGeneratedId()
        this.inputLayout = inputLayout
        underline.withGeneratedId()
        this.underline = underline
        errorView.withGeneratedId()
        this.errorView = errorView
        warningView.withGeneratedId()
        this.warningView = warningView

        // increase hit area of the edit text
        root.attachTouchDelegate(listOf(editText.createTouchBounds(0,
                verticalSpacingDefault,
                0,
                verticalSpacingMedium)))
        // Needed so the framework calls onSaveInstanceState and onRestoreInstanceState for this
        // view.
        isSaveEnabled = true

        attributes.apply {
            // get XML attributes
            val allowEmojis = getBoolean(6, false)
            val hint = getString(2)
            val text = getString(1)
            val enabled = getBoolean(0, true)
            val required = getBoolean(11, false)
            val isError = getBoolean(7, false)
            val showError = getBoolean(12, false)
            val errorMessage = getString(8)
            val warning = getBoolean(13, true)
            val warningMessage = getString(14)
            val maxLines = getInteger(3, editText.maxLines)
            val inputType = getInt(5, editText.inputType)
            val maxLength = getInteger(4, -1)
            focusedHintColor = getResourceId(9, R.color.statelist_input_field_hint)
            focusedUnderlineColor = getResourceId(10, R.color.active_accent)
            recycle()

            // The default filter goes in first. allowEmojis starts false, so assigning false below
            // is a no-op in its setter, while assigning true removes this filter.
            editText.filters = arrayOf(FieldDefaults.DEFAULT_FILTER)

            // set initial properties
            this@TextInputField.allowEmojis = allowEmojis
            // Each setter runs immediately. errorMessage, error, showError, warningMessage and
            // warning each restyle through setState, and the final setState(false) styles the
            // field once every value is in place.
            this@TextInputField.required = required
            this@TextInputField.hint = hint ?: ""
            setText(text ?: "")
            this@TextInputField.errorMessage = errorMessage
            this@TextInputField.error = isError
            this@TextInputField.showError = showError
            this@TextInputField.warningMessage = warningMessage
            this@TextInputField.warning = warning
            this@TextInputField.maxLines = maxLines
            this@TextInputField.inputType = inputType
            if (maxLength > 0) { // this and validation can override each other
                this@TextInputField.maxLength = maxLength
            }
            this@TextInputField.isEnabled = enabled
            setState(false)
        }
        // Focus of the inner edit text, not of this layout, drives the focused styling.
        editText.setOnFocusChangeListener { _, hasFocus -> setState(hasFocus) }
        // The only listener on the edit text. It fans each callback out to textWatchers in
        // insertion order, so watchers added later through addTextWatcher also receive changes.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                if (suppressTextWatchers) {
                    return
                }
                for (i in textWatchers) {
                    i.beforeTextChanged(charSequence, start, count, after)
                }
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (suppressTextWatchers) {
                    return
                }
                for (i in textWatchers) {
                    i.onTextChanged(charSequence, start, before, count)
                }
            }

            // Routed through notifyAfterTextChanged so the same suppression check applies as for
            // the notification sent from the validation setter.
            override fun afterTextChanged(editable: Editable) {
                notifyAfterTextChanged(editable)
            }
        })
    }

    /**
     * Builds the error label text. With a validator, it is the string resource the validator's
     * result carries when invalid, else "". Without one, a non-empty errorMessage wins while the
     * error flag is set, then field_is_required when required and the text is empty. For example,
     * required with text "" and no errorMessage yields field_is_required.
     */
    private fun getDisplayErrorMessage(): String {
        return validation
                ?.let {
                    val validationResult = it.validate(editableText())
                    return@let if (!validationResult.first) {
                        context.getString(validationResult.second)
                    } else ""
                }
                ?: when {
                    isError && !errorMessage.isNullOrEmpty() -> errorMessage ?: ""
                    required && editableText().isNullOrEmpty() -> context.getString(R.string.field_is_required)
                    else -> ""
                }
    }

    /**
     * Error styling: error hint colours and a destructive_red underline at vertical_divider_medium
     * height. The error label is shown and the warning label hidden.
     */
    private fun setErrorState(message: String) {
        inputLayout.setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.statelist_input_field_error))
        underline.setBackgroundColor(ContextCompat.getColor(context, R.color.destructive_red))
        errorView.text = message
        errorView.setVisible(true)
        warningView.setVisible(false)
        underline.layoutParams = underline.layoutParams.apply { height = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium) }
    }

    /**
     * hasFocus comes from the edit text's focus listener. While it or this view is focused, both
     * labels are hidden and focus colours are applied, so validation feedback appears only after
     * focus leaves.
     */
    private fun setState(hasFocus: Boolean) {
        if (isFocused || hasFocus) {
            updatePadding()
            inputLayout.setDefaultHintTextColor(ContextCompat.getColorStateList(context, focusedHintColor))
            underline.setBackgroundColor(ContextCompat.getColor(context, focusedUnderlineColor))
            errorView.setVisible(false)
            warningView.setVisible(false)
            inputLayout.isErrorEnabled = false
            underline.layoutParams = underline.layoutParams.apply { height = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium) }
        } else {
            refreshState()
        }
    }

    /**
     * Same shape as setErrorState with warning colours; refreshState picks it only when no error
     * is to be shown.
     */
    private fun setWarningState(message: String) {
        inputLayout.setDefaultHintTextColor(ContextCompat.getColorStateList(context, R.color.warning_orange_text))
        underline.setBackgroundColor(ContextCompat.getColor(context, R.color.warning_orange_text))
        warningView.text = message
        warningView.setVisible(true)
        errorView.setVisible(false)
        underline.layoutParams = underline.layoutParams.apply { height = resources.getDimensionPixelSize(R.dimen.vertical_divider_medium) }
    }

    fun addTextWatcher(textWatcher: TextWatcher) {
        textWatchers.add(textWatcher)
    }

    /**
     * Follows the same order as getDisplayErrorMessage. A validator's verdict stands alone when
     * set. Otherwise the field is invalid while the error flag is set with a non-empty message,
     * and a required field needs non-empty text. For example, required false, error flag true and
     * errorMessage null gives true.
     */
    fun isValid(): Boolean { // returns true if no errors are currently being shown
        return validation
                ?.let {
                    return@let it.validate(editableText()).first
                }
                // Validation is first priority
                ?: when {
                    isError && !errorMessage.isNullOrEmpty() -> false
                    required -> !editableText().isNullOrEmpty()
                    else -> true
                }
    }
    /**
     * Reading returns !isValid(), so it reflects validity rather than the stored flag. Setting
     * only stores the flag and restyles.
     */
    override var error: Boolean
        get() = !isValid()
        set(isError) { // sets error message (if one exists). So if no message set, nothing will be displayed
            this.isError = isError
            setState(false)
        }

    /**
     * The underline is hidden while disabled and shown again when enabled.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        inputLayout.isEnabled = isEnabled
        underline.setVisible(isEnabled)
    }

    /**
     * Focused or non-empty input gets vertical_spacing_medium_10 above and vertical_spacing_small
     * below. An empty, unfocused field gets vertical_divider_medium above and
     * vertical_spacing_default below.
     */
    fun updatePadding() {
        if (editText.hasFocus() || !text.isEmpty()) {
            inputLayout.setPadding(horizontalMargin, verticalSpacingMedium, horizontalMargin, verticalSpacingSmall)
        } else {
            inputLayout.setPadding(horizontalMargin, verticalDividerMedium, horizontalMargin, verticalSpacingDefault)
        }
    }

    /**
     * Unfocused styling. The error appears only when the field is invalid and showError is set.
     * Otherwise a non-empty warning shows when warning is true. Failing both, default colours
     * apply, with the hint colour chosen by whether the text is empty and a thinner
     * vertical_divider_small underline.
     */
    fun refreshState() {
        updatePadding()
        if (!isValid() && showError) { // error check
            setErrorState(getDisplayErrorMessage())
        } else if (!warningMessage.isNullOrEmpty() && warning) { // warning check
            setWarningState(warningMessage ?: "")
        } else { // default
            inputLayout.setDefaultHintTextColor(ContextCompat.getColorStateList(context, if (text.isEmpty()) {
                R.color.statelist_input_field_hint_collapsed
            } else {
                R.color.statelist_input_field_hint
            }))
            underline.setBackgroundColor(ContextCompat.getColor(context, R.color.inactive_accent))
            errorView.setVisible(false)
            warningView.setVisible(false)
            inputLayout.isErrorEnabled = false
            underline.layoutParams = underline.layoutParams.apply {
                height = resources.getDimensionPixelSize(R.dimen.vertical_divider_small)
            }
        }
    }

    var text: String
        get() = editText.text?.toString() ?: ""
        /**
         * Renamed on the JVM, because this setter and setText(String?) would both compile to
         * setText(String).
         */
        @JvmName("assignText") set(value) = setText(value)

    private fun editableText() = editText.text

    /**
     * Null counts as "". Unchanged text is skipped, so no watchers fire and no restyle happens.
     * While focused, restyling is left to setState's focused branch.
     */
    fun setText(text: String?) {
        @Suppress("NAME_SHADOWING") val text = text ?: ""
        if (text != editableText().toString()) {
            editText.setText(text)
            if (!editText.hasFocus()) {
                refreshState()
            }
        }
    }

    /**
     * Required fields show the hint with a trailing asterisk, e.g. "Amount" becomes "Amount*".
     */
    fun updateHint() {
        inputLayout.hint = if (required) {
            "$hint*"
        } else {
            hint
        }
    }

    /**
     * Shared by the edit text listener and the validation setter; does nothing while
     * suppressTextWatchers is set.
     */
    private fun notifyAfterTextChanged(editable: Editable?) {
        if (suppressTextWatchers) return

        for (i in textWatchers) {
            i.afterTextChanged(editable)
        }
    }

    /**
     * When true, refreshState may show error styling for an invalid field. When false, an invalid
     * field is styled as warning or default instead.
     */
    override var showError: Boolean
        get() = showErrorFlag
        set(value) {
            showErrorFlag = value
            setState(false)
        }

    /**
     * showErrorFlag is declared after the constructor code, but as a plain field it is set to false
     * during instance construction before the constructor body runs. Its value is therefore
     * already set by the time the constructor calls setShowError.
     */
    private var showErrorFlag = false // error state may be shown when the field is invalid

    /**
     * Restore view and other transient state from the given parcelable.  This method will be
     * called for you while an instance's state is being restored.
     *
     * @param state The parcelable that was returned from onSaveInstanceState().
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the SavedState built by onSaveInstanceState; any other Parcelable fails at this
        // cast. The text goes through setText, which skips unchanged text and restyles when
        // unfocused.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)

        setText(savedState.text)
        invalidate()
        requestLayout()
    }

    /**
     * Only the text is stored beside the superclass state. Flags, messages and the validator are
     * not saved and must be set again from XML or code when the view is recreated.
     */
    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        val superSavedState = super.onSaveInstanceState()
        val savedState = SavedState(superSavedState)
        savedState.text = text

        return savedState
    }


    /**
     * Posts a DelayedRunnable for this field only when the field is enabled, its edit text holds
     * focus and the window has just gained focus.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isEnabled && editText.isFocused && hasWindowFocus) {
            post(DelayedRunnable(this))
        }
    }

    companion object {
        const val UNSET = 0

        /** A focus change of the field's input, as its own focus listener handles it. */
        @JvmStatic
        fun handleFocusChange(field: TextInputField, @Suppress("UNUSED_PARAMETER") view: View, focused: Boolean) = field.setState(focused)
    }
}

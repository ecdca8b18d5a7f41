/*
 * Builds a labelled, read-only text field as a LinearLayout that inflates one child layout, keeps
 * its label and value TextViews, and fills them from XML attributes during construction. After
 * that, callers change the texts through the label and text properties and toggle the enabled
 * state, which also recolours the value. setOnFieldClickListener makes the whole row clickable.
 */
package com.zenvonor.accounting.screens.views.readonlyfield

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.analytics.DateFormatter
import app.ui.clicks.ActionClickListener
import app.util2.withGeneratedId
import com.zenvonor.accounting.R

class ReadOnlyField(context: Context,
                    attributeSet: AttributeSet?)
    : LinearLayout(context, attributeSet) {

    private val labelView: TextView
    val valueView: TextView
    /**
     * This is the inflated root, not this view itself; the background, padding and click listener
     * are all set on it.
     */
    private val rootLayout: LinearLayout

    init {
        // Inflated with attachToRoot false and added by hand, so the inflated root can be kept and
        // cast to LinearLayout further down.
        val view: View = LayoutInflater.from(context).inflate(R.layout.default_read_only_field, this, false)
        addView(view)
        val labelView: TextView? = ViewBindings.findChildViewById(view, R.id.readOnlyFieldLabel)
        val valueView: TextView? = ViewBindings.findChildViewById(view, R.id.readOnlyFieldText)

        // Both children are required. If both are missing, the exception names the label's ID,
        // because that case is checked first.
        if (labelView == null || valueView == null) {
            val missingId: Int = when {
                labelView == null -> R.id.readOnlyFieldLabel
                else -> R.id.readOnlyFieldText
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        labelView.withGeneratedId()
        this@ReadOnlyField.labelView = labelView
        valueView.withGeneratedId()
        this@ReadOnlyField.valueView = valueView
        (view as LinearLayout).withGeneratedId()
        rootLayout = view

        val horizontalMargin: Int = resources.getDimensionPixelSize(R.dimen.edit_fields_horizontal_margin)
        val verticalPadding: Int = resources.getDimensionPixelSize(R.dimen.vertical_spacing_medium_10)

        // Without an attribute set, both texts keep whatever the layout defines and none of the
        // styling below is applied.
        attributeSet?.let {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(it, R.styleable.ReadOnlyField, 0, 0)
            try {
                // These are indices into the ReadOnlyField styleable. A missing string becomes
                // empty text rather than null.
                labelView.text = typedArray.getString(2) ?: ""
                valueView.text = typedArray.getString(4) ?: ""

                if (typedArray.getBoolean(3, false)) {
                    valueView.setLines(1)
                    valueView.isSingleLine = true
                    valueView.ellipsize = TextUtils.TruncateAt.END
                }
                if (typedArray.getBoolean(0, false)) {
                    labelView.gravity = Gravity.CENTER
                    valueView.gravity = Gravity.CENTER
                }
                // Index 1 switches to the rounded background with padding and disables the field.
                // isEnabled goes through the override below and recolours the value, which works
                // only because valueView is already assigned above.
                if (typedArray.getBoolean(1, false)) {
                    rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.edit_field_rounded_top_background)
                    rootLayout.setPadding(horizontalMargin, verticalPadding, horizontalMargin, verticalPadding)
                    isEnabled = false
                }
            }
            finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                typedArray.recycle()
                invalidate()
                requestLayout()
            }
        }
    }

    var label: String
        get() = labelView.text.toString()
        set(value) {
            labelView.text = value
            invalidate()
            requestLayout()
        }

    var text: String
        get() = valueView.text.toString()
        set(value) {
            valueView.text = value
            invalidate()
            requestLayout()
        }

    /**
     * Keeps the value view's enabled flag and text colour in step with this layout; the label is
     * left as it is.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        valueView.isEnabled = enabled
        if (!enabled) {
            valueView.setTextColor(ContextCompat.getColor(context, R.color.on_surface_disabled_text))
        } else {
            valueView.setTextColor(ContextCompat.getColor(context, R.color.on_surface_text))
        }
    }

    /**
     * The listener is attached to the inner root, so a tap anywhere on the row, label included,
     * goes to ActionClickListener with onClick and this view. The value then gets the clickable
     * text style, and text selection on it is turned off.
     */
    fun setOnFieldClickListener(onClick: (String) -> Unit) {
        rootLayout.setOnClickListener(ActionClickListener(onClick, this))
        DateFormatter.setTextAppearance(valueView, R.style.ReadOnlyFieldClickableText)
        valueView.setTextIsSelectable(false)
    }

    companion object {
        private const val NONE = 0
    }

}

/*
 * Builds a labelled on/off row. init inflates a child layout, takes the label and switch out of
 * it, and applies the XML attributes for label text and enabled state. The checked and label
 * properties read and write those child views directly, so the row keeps no copy of that state.
 * Enabled state is pushed down to both children, and the label also switches its text color.
 */
package com.zenvonor.accounting.screens.views.switchfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import app.ui.styleables.StyleableIds
import app.util2.withGeneratedId

class SwitchField(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    companion object {
        const val initialValue: Int = 0
    }

    public val switchView: SwitchCompat
    public val labelView: TextView

    init {
        // The inflated layout is attached as a child of this row. Each lookup below throws
        // NullPointerException naming the resource if that view is missing.
        val binding = LayoutInflater.from(context).inflate(R.layout.default_switch_field, this, false).also(::addView)

        val labelView = ViewBindings.findChildViewById<TextView>(binding, R.id.switchFieldLabel)
            ?: throw java.lang.NullPointerException(
                "Missing required view with ID: ${binding.resources.getResourceName(R.id.switchFieldLabel)}"
            )
        val switchView = ViewBindings.findChildViewById<SwitchCompat>(binding, R.id.switchFieldOption)
            ?: throw java.lang.NullPointerException(
                "Missing required view with ID: ${binding.resources.getResourceName(R.id.switchFieldOption)}"
            )

        labelView.withGeneratedId()
        // Both fields are assigned before the attributes are read, because setting isEnabled below
        // runs the setEnabled override, which reads labelView and switchView.
        this.labelView = labelView
        switchView.withGeneratedId()
        this.switchView = switchView

        attributeSet?.let {
            context.theme.obtainStyledAttributes(it, StyleableIds.SwitchField, 0, 0).apply {
                try {
                    // Index 1 is read as the label text; if the attribute is absent the label is
                    // empty rather than null.
                    labelView.text = getString(1) ?: ""
                    // Defaults to enabled when index 0 is absent. This goes through setEnabled, so
                    // the label color is set here too.
                    isEnabled = getBoolean(0, true)
                } finally {
                    recycle()
                    invalidate()
                    requestLayout()
                }
            }
        }

        // This listener is installed on the switch itself and is kept apart from the
        // onCheckedChangeListener field below.
        switchView.setOnCheckedChangeListener(app.ui.cards.CheckedChangeListener(this))
    }

    public var checked: Boolean
        get() {
            return switchView.isChecked
        }
        set(value) {
            this.switchView.isChecked = value
            this.invalidate()
            this.requestLayout()
        }

    public var label: String
        get() {
            return labelView.text.toString()
        }
        set(value) {
            labelView.text = value
            this.invalidate()
            this.requestLayout()
        }

    /**
     * Set only through setOnCheckedChangeListener; the switch keeps the listener it was given in
     * init.
     */
    public var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /** A listener of the switch's checked state, as the tax profile rows set it. */
    interface CheckedChangeListener : CompoundButton.OnCheckedChangeListener

    fun setOnCheckedChangeListener(listener: CheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        labelView.isEnabled = enabled
        switchView.isEnabled = enabled

        if (!enabled) {
            labelView.setTextColor(ContextCompat.getColor(context, R.color.on_surface_disabled_text))
        } else {
            labelView.setTextColor(ContextCompat.getColor(context, R.color.on_surface_text))
        }
    }
}

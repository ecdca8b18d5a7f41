/*
 * Shows a label that gains a trailing asterisk when required and turns red when both error and
 * showError are set. Each property setter refreshes the text or color at once. setEnabled passes
 * the enabled state down to the children and then applies the color again.
 */
package com.zenvonor.accounting.screens.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.databinding.DetailsButtonBinding
import display.ErrorToggle
import app.util2.setEnabledRecursively
import app.util2.withGeneratedId

/**
 * A clickable text view that adds automatically an asterisk (*) when required and shows
 * an error color when needed.
 */
class DetailsButton(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet), ErrorToggle {

    private val textView: TextView =
        DetailsButtonBinding.inflate(LayoutInflater.from(context), this, true).detailsButtonText
            .withGeneratedId()

    /** Whether this field is required, adding an asterisk (*) to its text. */
    var required: Boolean = false
        set(value) {
            field = value
            updateTextView()
        }

    /** The raw non-formatted text. */
    var text: String = ""
        set(value) {
            field = value
            updateTextView()
        }

    /**
     * Setting error alone leaves the color as it is; showError must also be true.
     */
    override var error: Boolean = false
        set(value) {
            field = value
            updateErrorColor()
        }

    override var showError: Boolean = false
        set(value) {
            field = value
            updateErrorColor()
        }

    init {
        val styledAttrs = context.obtainStyledAttributes(attributeSet, R.styleable.DetailsButton)
        // Indexes follow the styleable's order: 0 enabled, 1 text, 2 error, 3 required, 4
        // showError.
        val text = styledAttrs.getString(1)
        val enabled = styledAttrs.getBoolean(0, true)
        val required = styledAttrs.getBoolean(3, false)
        val error = styledAttrs.getBoolean(2, false)
        val showError = styledAttrs.getBoolean(4, false)
        styledAttrs.recycle()

        // Each assignment runs its setter, so the text and color are applied here already.
        this.required = required
        this.text = text ?: ""
        this.error = error
        this.showError = showError

        isEnabled = enabled
        updateErrorColor()
    }

    /**
     * The children are enabled or disabled too, and the color state list is set again afterwards.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledRecursively(this, enabled)
        updateErrorColor()
    }

    private fun updateErrorColor() {
        if (error && showError) {
            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.statelist_destructive_red_text))
        } else {
            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.statelist_primary))
        }
    }

    private fun updateTextView() {
        // With required on and text Amount, the view shows Amount*; the stored text has no
        // asterisk.
        textView.text = if (required) "$text*" else text
    }
}

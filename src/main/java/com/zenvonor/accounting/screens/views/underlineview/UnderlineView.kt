package com.zenvonor.accounting.screens.views.underlineview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import app.databinding.ViewUnderlineBinding
import app.ui.styleables.StyleableIds
import app.util2.setVisible
import app.util2.withGeneratedId

class UnderlineView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding: ViewUnderlineBinding

    // These are used to show different states of the bottom line
    val activeColor: Int = ContextCompat.getColor(context, R.color.active_accent)
    val inactiveColor: Int = ContextCompat.getColor(context, R.color.inactive_accent)
    val errorColor: Int = ContextCompat.getColor(context, R.color.destructive_red)
    val warningColor = ContextCompat.getColor(context, R.color.warning_orange_text)

    //Both Dividers used for spacing when in focus or not in focus
    val smallDividerHeight: Int =
        resources.getDimensionPixelSize(R.dimen.vertical_divider_small)
    val mediumDividerHeight: Int =
        resources.getDimensionPixelSize(R.dimen.vertical_divider_medium)

    public val lineView: View
    val errorFooterView: TextView
    val warningFooterView: TextView

    var focusedMode: Boolean = false
        set(value) {
            field = value
            updateAppearance()
        }

    //error message, shown when showError is set
    var errorMessage: String? = null
        set(value) {
            field = value
            updateAppearance()
        }

    var showError = false
        set(value) {
            field = value
            updateAppearance()
        }

    var warningMessage: String? = null
        set(value) {
            field = value
            updateAppearance()
        }

    var showWarning: Boolean = false
        set(value) {
            field = value
            updateAppearance()
        }

    // The line stays hidden while the view is disabled
    var showUnderline: Boolean = true
        set(value) {
            // While the view is disabled the underline is forced off, but the stored flag is kept
            // and applied when the view is enabled again.
            if (isEnabled) {
                field = value
                lineView.visibility = if (value) View.VISIBLE else View.INVISIBLE
            } else {
                field = value
                lineView.visibility = View.INVISIBLE
            }
        }

    init {

        // Inflated detached and then added, so the cast to LinearLayout below depends on the root
        // of view_underline being a LinearLayout.
        val binding = LayoutInflater.from(context).inflate(R.layout.view_underline, this, false).also(::addView)
        val errorFooterView = ViewBindings.findChildViewById<TextView>(binding, R.id.view_underline_error_footer)
            ?: throw java.lang.NullPointerException(
                "Missing required view with ID: ${
                    binding.resources.getResourceName(
                        R.id.view_underline_error_footer
                    )
                }"
            )
        val lineView = ViewBindings.findChildViewById<View>(binding, R.id.view_underline_line) ?: throw java.lang.NullPointerException(
            "Missing required view with ID: ${binding.resources.getResourceName(R.id.view_underline_line)}"
        )
        val warningFooterView = ViewBindings.findChildViewById<TextView>(binding, R.id.view_underline_warning_footer)
            ?: throw java.lang.NullPointerException(
                "Missing required view with ID: ${
                    binding.resources.getResourceName(
                        R.id.view_underline_warning_footer
                    )
                }"
            )
        this.binding = ViewUnderlineBinding(
            binding as LinearLayout,
            errorFooterView,
            lineView,
            warningFooterView
        )
        this.lineView = lineView.also { it.withGeneratedId() }
        this.errorFooterView = errorFooterView.also { it.withGeneratedId() }
        this.warningFooterView = warningFooterView.also { it.withGeneratedId() }

        //Reading Attribute fields
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.UnderlineView)
        val showUnderlineAttr = attributes.getBoolean(3, true)
        val enabledAttr = attributes.getBoolean(0, true)
        val errorMessageAttr = attributes.getString(1)
        val showErrorAttr = attributes.getBoolean(2, false)
        val showWarningAttr = attributes.getBoolean(4, false)
        val warningMessageAttr = attributes.getString(5)
        attributes.recycle()
        // showUnderline is applied before isEnabled; both default to enabled, and setEnabled below
        // reapplies it for the enabled state.
        showUnderline = showUnderlineAttr
        errorMessage = errorMessageAttr
        showError = showErrorAttr
        warningMessage = warningMessageAttr
        showWarning = showWarningAttr
        // setEnabled reapplies showUnderline, so a disabled attribute always hides
        // the line whatever showUnderline says.
        isEnabled = enabledAttr

        //Set the appearance
        updateAppearance()

    }

    // resets the padding of the root layout
    fun resetPadding() {
        binding.linearRoot.setPadding(0, 0, 0, 0)
    }

    /**
     * The priority is focus, then an error, then a warning, then the default. An error or warning
     * with an empty or null message falls through to the next state.
     */
    fun updateAppearance() {

        // Focus hides both footers even when showError or showWarning is set.
        if (focusedMode) {
            lineView.setBackgroundColor(activeColor)
            errorFooterView.setVisible(false)
            warningFooterView.setVisible(false)
            //Updates line height
            val lp = lineView.layoutParams
            lp.height = mediumDividerHeight
            lineView.layoutParams = lp
            //resets padding
            resetPadding()

        } else if (showError && !errorMessage.isNullOrEmpty()) {
            lineView.setBackgroundColor(errorColor)
            with(errorFooterView) {
                text = errorMessage
                setVisible(true)
            }
            warningFooterView.setVisible(false)
            //Updates line height
            val lp = lineView.layoutParams
            lp.height = mediumDividerHeight
            lineView.layoutParams = lp
            //resets padding
            resetPadding()

        } else if (showWarning && !warningMessage.isNullOrEmpty()) {
            lineView.setBackgroundColor(warningColor)
            with(warningFooterView) {
                text = warningMessage
                setVisible(true)
            }
            errorFooterView.setVisible(false)
            //Updates line height
            val lp = lineView.layoutParams
            lp.height = mediumDividerHeight
            lineView.layoutParams = lp
            //resets padding
            resetPadding()

        } else {
            // Default(inactive)  appearance
            lineView.setBackgroundColor(inactiveColor)
            errorFooterView.setVisible(false)
            warningFooterView.setVisible(false)
            //Updates line height
            val lp = lineView.layoutParams
            lp.height = smallDividerHeight
            lineView.layoutParams = lp
            //Top padding matches the small line height

            binding.linearRoot.setPadding(
                binding.linearRoot.paddingLeft,
                smallDividerHeight,
                binding.linearRoot.paddingRight,
                binding.linearRoot.paddingBottom
            )

        }

    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Reapplies the stored underline flag for the new enabled state.
        showUnderline = showUnderline
    }

}

/*
 * Draws one line of a totals breakdown, either an item row or the total row, with a label, an
 * optional subtitle, a formatted amount, a dashed divider and an error message. init inflates a
 * child layout, finds nine required child views, applies the XML attributes and then runs
 * updateState. updateState turns the isTotal, showDash, showError and error flags and the subtitle
 * text into text styles, divider and subtitle visibility, error coloring and the choice between
 * default and small spacers. Amount, currency and country are held only in amountView's
 * DisplayableAmount, and each setter replaces that amount with an edited copy.
 */
package com.zenvonor.accounting.screens.views.totalbreakdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import display.ErrorToggle
import app.tax.formatting.DisplayableAmount
import app.ui.styleables.StyleableIds
import app.util2.isViewVisible
import app.util2.setEnabledRecursively
import app.util2.setVisible
import app.util2.withGeneratedId

class TotalBreakDownField(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet), ErrorToggle {

    public val amountView: CurrencyTextView
    public val labelView: TextView
    val subtitleView: TextView
    val errorMessageView: TextView
    val dashedDivider: View
    val defaultTopPadding: View
    val smallTopPadding: View
    val defaultBottomPadding: View
    val smallBottomPadding: View
    val errorColor = ContextCompat.getColor(context, R.color.destructive_red_text)

    //set by attrs to indicate if total or item
    var isTotal = false

    init {

        // The inflated layout is attached as a child of this layout. Each lookup below throws
        // NullPointerException naming the resource if that view is absent, so the layout must
        // contain all nine ids.
        val binding = LayoutInflater.from(context).inflate(R.layout.view_total_breakdown_field, this, false).also(::addView)

        val dashedDivider = ViewBindings.findChildViewById<View>(binding, R.id.dashed_divider)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${binding.resources.getResourceName(
                                R.id.dashed_divider
                        )}"
                )
        val defaultBottomPadding = ViewBindings.findChildViewById<Space>(binding, R.id.total_breakdown_default_bottom_padding)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${
                                binding.resources.getResourceName(
                                        R.id.total_breakdown_default_bottom_padding
                                )
                        }"
                )
        val defaultTopPadding = ViewBindings.findChildViewById<Space>(binding, R.id.total_breakdown_default_top_padding)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${
                                binding.resources.getResourceName(
                                        R.id.total_breakdown_default_top_padding
                                )
                        }"
                )
        val amountView = ViewBindings.findChildViewById<CurrencyTextView>(binding, R.id.total_breakdown_field_amount)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${
                                binding.resources.getResourceName(
                                        R.id.total_breakdown_field_amount
                                )
                        }"
                )
        val errorMessageView = ViewBindings.findChildViewById<TextView>(binding, R.id.total_breakdown_field_error_message)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${
                                binding.resources.getResourceName(
                                        R.id.total_breakdown_field_error_message
                                )
                        }"
                )

        val labelView = ViewBindings.findChildViewById<TextView>(binding, R.id.total_breakdown_field_label)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${
                                binding.resources.getResourceName(
                                        R.id.total_breakdown_field_label
                                )
                        }"
                )
        val subtitleView = ViewBindings.findChildViewById<TextView>(binding, R.id.total_breakdown_field_subtitle)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${
                                binding.resources.getResourceName(
                                        R.id.total_breakdown_field_subtitle
                                )
                        }"
                )
        val smallBottomPadding = ViewBindings.findChildViewById<Space>(binding, R.id.total_breakdown_small_botttom_padding)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${
                                binding.resources.getResourceName(
                                        R.id.total_breakdown_small_botttom_padding
                                )
                        }"
                )
        val smallTopPadding = ViewBindings.findChildViewById<Space>(binding, R.id.total_breakdown_small_top_padding)
                ?: throw java.lang.NullPointerException(
                        "Missing required view with ID: ${
                                binding.resources.getResourceName(
                                        R.id.total_breakdown_small_top_padding
                                )
                        }"
                )


        labelView.withGeneratedId()
        this.labelView = labelView
        subtitleView.withGeneratedId()
        this.subtitleView = subtitleView
        amountView.withGeneratedId()
        this.amountView = amountView
        dashedDivider.withGeneratedId()
        this.dashedDivider = dashedDivider
        errorMessageView.withGeneratedId()
        this.errorMessageView = errorMessageView

        //padding for spacers
        defaultTopPadding.withGeneratedId()
        this.defaultTopPadding = defaultTopPadding
        smallTopPadding.withGeneratedId()
        this.smallTopPadding = smallTopPadding
        defaultBottomPadding.withGeneratedId()
        this.defaultBottomPadding = defaultBottomPadding
        smallBottomPadding.withGeneratedId()
        this.smallBottomPadding = smallBottomPadding

        attributeSet?.let {
            context.theme.obtainStyledAttributes(it, StyleableIds.TotalBreakDownField, 0, 0).apply {
                try {
                    //set values
                    labelView.text = getString(6) ?: ""
                    subtitleView.text = getString(9) ?: ""
                    // The currency code, the float amount and the country are read here, but they
                    // are only applied together further down.
                    val currencyCode = getString(2)
                    val amount = getFloat(0, 0.0f)
                    val country = getString(1)

                    //flags
                    this@TotalBreakDownField.isTotal = getBoolean(5, false)
                    // showDash has no backing field. This call stores the flag as the divider's
                    // visibility, which the item-row branch of updateState reads back.
                    this@TotalBreakDownField.showDash = getBoolean(7, true)
                    errorMessageView.text = getString(4) ?: ""
                    showError = getBoolean(8, false)
                    error = getBoolean(3, false)

                    // Setting Currency Information
                    if(currencyCode != null && country != null) {
                        // The amount is replaced only when both the currency code and the country
                        // are present; otherwise amountView keeps the amount it already had. A
                        // value of 12.5f becomes 12.5 as a Double.
                        amountView.amount =
                            DisplayableAmount(amount.toDouble(), currencyCode, Country.Code.fromString(country))
                    }

                    // The showError and error setters have already called updateState. This call
                    // repeats it with every attribute in place.
                    updateState()
                } finally {
                    recycle()
                    invalidate()
                    requestLayout()
                }
            }

        }

    }

    //sets the correct paddings for all views depending on if topSpaceSmall or bottomSpaceSmall is true
    fun updateSpacers(
        topSpaceSmall: Boolean,
        bottomSpaceSmall: Boolean
    ) {


        // Each pair shows exactly one of its two spacers. For example, topSpaceSmall = true hides
        // the default top spacer and shows the small one.
        this.defaultTopPadding.setVisible(!topSpaceSmall)
        this.smallTopPadding.setVisible(topSpaceSmall)

        this.defaultBottomPadding.setVisible(!bottomSpaceSmall)
        this.smallBottomPadding.setVisible(bottomSpaceSmall)
    }


    fun applyTextStyles(
        field_labelStyle: Int,
        field_amountStyle: Int,
        showDashStyle: Boolean,
        addBottomPadding: Boolean
    ) {

        // INVISIBLE keeps the divider's space in the layout.
        dashedDivider.visibility = if (showDashStyle) View.VISIBLE else View.INVISIBLE

        // addBottomPadding decides whether the subtitle view is shown.
        subtitleView.setVisible(addBottomPadding)

        // TextViewCompat applies each style resource to its text view, replacing the text
        // attributes that the style defines.
        TextViewCompat.setTextAppearance(labelView, field_labelStyle)
        TextViewCompat.setTextAppearance(amountView, field_amountStyle)

    }

    /**
     * Both error flags re-run updateState on every assignment. The message and the error colors
     * appear only when both flags are true.
     */
    override var showError: Boolean = false
        set(value) {
            field = value
            updateState()
        }
    override var error: Boolean = false
        set(value) {
            field = value
            updateState()
        }


    /**
     * Must be called after isTotal changes, because isTotal has a plain setter. The showError,
     * error and subtitle setters call this method themselves.
     */
    fun updateState() {

        //Styling
        if (isTotal) {
            applyTextStyles(
                R.style.TotalBreakDownTotalLabel,
                R.style.TotalBreakDownTotalAmount,
                showDashStyle = false,
                addBottomPadding = false
            )
            // Total rows drop the dash and the subtitle. The spacer block at the end of this
            // method sets all four spacers again, so the final bottom spacer for a total row comes
            // from updateSpacers.
            defaultBottomPadding.setVisible(false)
            smallBottomPadding.setVisible(true)
        } else {
            // Item rows keep the current showDash value and show the subtitle only when it has
            // text. A subtitle of "" hides it, while "incl. VAT" shows it.
            applyTextStyles(
                R.style.TotalBreakDownRowLabel,
                R.style.TotalBreakDownRowAmount,
                showDashStyle = showDash,
                addBottomPadding = subtitleView.text.toString().isNotEmpty()
            )
        }

        //error handling
        if (showError && error) {
            // Error coloring needs both flags. showError on its own does not color the text, but
            // it still changes the spacing for total rows below.
            labelView.setTextColor(errorColor)
            amountView.setTextColor(errorColor)
            errorMessageView.setVisible(error)
        } else {
            errorMessageView.setVisible(false)
        }

        //Spacers depending on the error and total state
        if (showError && isTotal) {
            // Worked cases: a total row with showError gets a small top spacer and a default
            // bottom spacer. A total row without it gets small spacers on both sides. Any item row
            // gets default spacers on both sides, whether showError is set or not.
            updateSpacers(topSpaceSmall = true, bottomSpaceSmall = false)

        } else if (showError && !isTotal) {
            updateSpacers(topSpaceSmall = false, bottomSpaceSmall = false)

        } else if (isTotal) {
            updateSpacers(topSpaceSmall = true, bottomSpaceSmall = true)

        } else {
            updateSpacers(topSpaceSmall = false, bottomSpaceSmall = false)
        }


    }

    public var label: String
        get() {
            return labelView.text.toString()
        }
        set(value) {
            // Setting label does not call updateState, because label text affects neither styling
            // nor spacing.
            labelView.text = value
        }

    public var currency: String
        get() {
            return amountView.amount.currencyCode
        }
        set(value) {
            // Each of these setters replaces amountView.amount with a copy that differs in one
            // field, so the other parts of the amount are kept.
            amountView.amount = amountView.amount.copy(currencyCode = value)
        }

    public var country: String
        get() {
            return amountView.amount.countryCode.name
        }
        set(value) {
            // The country string is converted through Country.Code.fromString, and the getter
            // returns the code's name.
            amountView.amount = amountView.amount.copy(countryCode = Country.Code.fromString(value))
        }

    public var amount: Double
        get() {
            return amountView.amount.value
        }
        set(value) {
            amountView.amount = amountView.amount.copy(value = value)
        }

    public var errorMessage: String
        get() {
            return errorMessageView.text.toString()
        }
        set(value) {
            // Only the text changes here; updateState still decides from showError and error
            // whether the message is visible.
            errorMessageView.text = value
        }

    public var showDash: Boolean
        get() {
            // Reads the divider's current visibility. After updateState hides the divider for a
            // total row, this can differ from the value last assigned.
            return dashedDivider.isViewVisible()
        }
        set(it) {
            dashedDivider.setVisible(it)
        }

    public var subtitle: String
        get() {
            return subtitleView.text.toString()
        }
        set(value) {
            subtitleView.text = value
            // In updateState the subtitle text decides whether an item row shows its subtitle, so
            // updateState is run again here.
            updateState()
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledRecursively(isEnabled = enabled)
    }
}

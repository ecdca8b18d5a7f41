/*
 * Builds one breakdown row of a sales invoice, with a label, an optional extra line of text and a
 * currency amount. The constructor inflates the layout, checks that its three child views exist,
 * wraps them in a binding and hides the extra line. Callers then fill the row through chained
 * setters, each returning the same view.
 */
package com.zenvonor.accounting.documents.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import app.databinding.CurrencyTotalsBinding
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView

class BreakdownLineItemView
@JvmOverloads
internal constructor(
    context: Context,
    attr: AttributeSet?
) : LinearLayout(
    context,
    attr
) {

    private lateinit var binding: CurrencyTotalsBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the inflated
        // root, not this LinearLayout, is the view the binding wraps below.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_sales_invoice_breakdown_line_item, this, false)
        addView(view)

        run {
            val viewId: Int
            val amountView: CurrencyTextView? = ViewBindings.findChildViewById(view, R.id.amount)
            val subtitle: TextView? = ViewBindings.findChildViewById(view, R.id.subtitle)
            val title: TextView? = ViewBindings.findChildViewById(view, R.id.title)
            // The when picks the first missing view in the order checked, so if both amount and
            // title are absent, the error names only the amount id.
            if (amountView == null || subtitle == null || title == null) {
                viewId = when {
                    amountView == null -> R.id.amount
                    subtitle == null -> R.id.subtitle
                    else -> R.id.title
                }
                val name: String = view.resources.getResourceName(viewId)
                throw NullPointerException(
                    "Missing required view with ID: $name"
                )
            }
            // The last argument selects the breakdown line item layout variant
            binding = CurrencyTotalsBinding(view as LinearLayout, amountView, subtitle, title, 1)
        }

        // The row starts with this line hidden, and only a non-empty setSubtitle call shows it.
        setVisible(binding.firstText, visible = false)
    }

    fun setTitle(@StringRes resId: Int): BreakdownLineItemView = apply {
        val text = resources.getString(resId)
        binding.secondText.text = text
    }

    fun setSubtitle(description: String): BreakdownLineItemView = apply {
        // An empty description hides the line again, so a row that is reused with a blank
        // description shows no leftover text.
        if (description.isNotEmpty()) {
            setVisible(binding.firstText, visible = true)
            binding.firstText.text = description
        } else
            setVisible(binding.firstText, visible = false)
    }

    fun setAmount(amount: Double, currencyCode: String, countryCode: Country.Code): BreakdownLineItemView = apply {
        binding.amountView.formatAmount(amount, currencyCode, countryCode)
    }
}

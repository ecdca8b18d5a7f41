/*
 * Builds the total row of a sales invoice, with a title, an item count view and a currency amount,
 * inflated into a FrameLayout. The constructor inflates the layout, checks that the amount,
 * itemCount and title views exist, and wraps them in a binding. Callers then chain setTitle and
 * setAmount, each returning the same view. Unlike the breakdown row, the binding here is public,
 * so callers can reach the child views directly.
 */
package com.zenvonor.accounting.documents.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import app.databinding.CurrencyTotalsBinding
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView

class TotalLineItemView
/**
 * Default class constructor
 *
 * @param context Context
 * @param attributeSet Attributes set via XML or in code
 */
    (context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    lateinit var binding: CurrencyTotalsBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_sales_invoice_total_line_item, this, false)
        addView(view)

        run {
            val viewId: Int
            val amountView: CurrencyTextView? = ViewBindings.findChildViewById(view, R.id.amount)
            val itemCount: TextView? = ViewBindings.findChildViewById(view, R.id.itemCount)
            val title: TextView? = ViewBindings.findChildViewById(view, R.id.title)
            // When several views are missing, the error names only the first one in the order
            // amount, itemCount, title.
            if (amountView == null || itemCount == null || title == null) {
                viewId = when {
                    amountView == null -> R.id.amount
                    itemCount == null -> R.id.itemCount
                    else -> R.id.title
                }
                val name: String = view.resources.getResourceName(viewId)
                throw NullPointerException(
                    "Missing required view with ID: $name"
                )
            }
            // The last argument selects the total line item layout variant
            binding = CurrencyTotalsBinding(view as LinearLayout, amountView, itemCount, title, 2)
        }
    }

    fun setTitle(@StringRes resId: Int): TotalLineItemView = apply {
        val text = resources.getString(resId)
        binding.secondText.text = text
    }

    fun setAmount(amount: Double, currencyCode: String, countryCode: Country.Code): TotalLineItemView = apply {
        // Formatting is handed entirely to CurrencyTextView, using the given currency and country
        // codes.
        binding.amountView.formatAmount(amount, currencyCode, countryCode)
    }
}

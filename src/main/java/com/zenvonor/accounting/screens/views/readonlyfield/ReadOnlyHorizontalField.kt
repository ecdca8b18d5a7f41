/*
 * Shows one detail row: a title plus one value slot, which is either a formatted currency amount
 * or a plain text view used for quantities, tax names and free text, with an optional amount
 * subtitle. Construction inflates the layout, wraps its four children in a
 * BusinessDetailViewBinding and hides everything but the title. Each value setter then shows the
 * slot it writes to and hides the other, so the last call decides which value is visible.
 */
package com.zenvonor.accounting.screens.views.readonlyfield

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBindings
import app.analytics.DateFormatter
import app.databinding.BusinessDetailViewBinding
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import java.text.DecimalFormat

class ReadOnlyHorizontalField @JvmOverloads constructor(context: Context,
                                                        attributeSet: AttributeSet)
    : LinearLayout(context, attributeSet) {

    /**
     * Holds the inflated root and its four children. It is built by hand from the
     * findChildViewById results rather than by inflating through the binding.
     */
    private val binding: BusinessDetailViewBinding

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.default_read_only_horizontal_field, this, false)
        addView(view)
        val itemFieldAmount: CurrencyTextView? = ViewBindings.findChildViewById(view, R.id.itemFieldAmount)
        val itemFieldAmountSubtitle: TextView? = ViewBindings.findChildViewById(view, R.id.itemFieldAmountSubtitle)
        val itemFieldQuantity: TextView? = ViewBindings.findChildViewById(view, R.id.itemFieldQuantity)
        val itemFieldTitle: TextView? = ViewBindings.findChildViewById(view, R.id.itemFieldTitle)

        // All four children are required. If several are missing, the exception names the first in
        // the order amount, subtitle, quantity, title.
        if (itemFieldAmount == null || itemFieldAmountSubtitle == null || itemFieldQuantity == null || itemFieldTitle == null) {
            val missingId: Int = when {
                itemFieldAmount == null -> R.id.itemFieldAmount
                itemFieldAmountSubtitle == null -> R.id.itemFieldAmountSubtitle
                itemFieldQuantity == null -> R.id.itemFieldQuantity
                else -> R.id.itemFieldTitle
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        binding = BusinessDetailViewBinding(
                view as LinearLayout, itemFieldAmount, itemFieldAmountSubtitle, itemFieldQuantity, itemFieldTitle)

        // Until a setter runs, only the title is visible.
        setVisible(binding.itemFieldAmount, false)
        setVisible(binding.itemFieldQuantity, false)
        setVisible(binding.itemFieldAmountSubtitle, false)
    }

    fun showAmount(amount: Double, currencyCode: String, countryCode: Country.Code) {
        // Set visible the amount and hide the quantity
        setVisible(binding.itemFieldAmount, true)
        setVisible(binding.itemFieldQuantity, false)

        // The formatting with the currency and country codes is left to CurrencyTextView.
        binding.itemFieldAmount.formatAmount(amount, currencyCode, countryCode)
    }

    /**
     * This only shows the subtitle. Nothing in this class hides it again, so it stays visible even
     * after switching to quantity or text.
     */
    fun setAmountSubtitle(subtitle: String) {
        // Set visible the amount subtitle
        setVisible(binding.itemFieldAmountSubtitle, true)
        // Set the text
        binding.itemFieldAmountSubtitle.text = subtitle
    }

    fun setQuantity(quantity: Double) {
        // Hide the amount and set visible the quantity
        setVisible(binding.itemFieldAmount, false)
        setVisible(binding.itemFieldQuantity, true)
        // The pattern drops trailing zeros and keeps at most two decimals, rounding half-even: 2.0
        // shows as 2, 1.5 as 1.5 and 0.125 as 0.12. The decimal separator follows the default
        // locale.
        val df = DecimalFormat("0.##")
        binding.itemFieldQuantity.text = df.format(quantity)
    }

    /**
     * Same effect as setText: the tax name goes into the quantity view, which is shown in place of
     * the amount.
     */
    fun setTaxName(taxName: String) {
        // Hide the amount and set visible the quantity
        setVisible(binding.itemFieldAmount, false)
        setVisible(binding.itemFieldQuantity, true)
        binding.itemFieldQuantity.text = taxName
    }

    fun setText(value: String) {
        // Hide the amount and set visible the quantity
        setVisible(binding.itemFieldAmount, false)
        setVisible(binding.itemFieldQuantity, true)
        binding.itemFieldQuantity.text = value
    }

    /**
     * Takes a string resource ID, not text. The title is never hidden by this class.
     */
    fun setTitle(@StringRes title: Int) {
        binding.itemFieldTitle.text = resources.getString(title)
    }

    fun setTitleStyle(@StyleRes titleStyle: Int) {
        DateFormatter.setTextAppearance(binding.itemFieldTitle, titleStyle)
    }

}

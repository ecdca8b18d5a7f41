/*
 * Provides a two-part row, with a title and a currency amount, used for the net, tax and re lines
 * of a VAT breakdown entry. Instead of a binding class, it keeps direct references to the two
 * child views found after inflation, and its chained setters write to them.
 */
package com.zenvonor.accounting.documents.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBindings
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView

class VatLineItemView
@JvmOverloads
internal constructor(
    context: Context,
    attr: AttributeSet?
) : LinearLayout(
    context,
    attr
) {

    private lateinit var title: TextView
    private lateinit var amount: CurrencyTextView

    init {
        val inflater =
            LayoutInflater.from(context).inflate(R.layout.vat_breakdown_vat_line_item, this, false)
        addView(inflater)

        run {
            val viewId: Int
            val _amount: CurrencyTextView? = ViewBindings.findChildViewById(inflater, R.id.amount)
            val _title: TextView? = ViewBindings.findChildViewById(inflater, R.id.title)
            // If both views are missing, only the amount id is reported.
            if (_amount == null || _title == null) {
                viewId = if (_amount == null) {
                    R.id.amount
                } else {
                    R.id.title
                }
                val name: String = inflater.getResources().getResourceName(viewId)
                throw NullPointerException(
                    "Missing required view with ID: $name"
                )
            }
            // These fields are assigned only after the null check passes, so both lateinit fields
            // are set whenever construction succeeds and the setters cannot reach an uninitialised
            // field.
            title = _title
            amount = _amount
        }
    }

    fun setTitle(@StringRes res: Int): VatLineItemView = apply {
        val text = resources.getString(res)
        title.text = text
    }

    // The this qualifier is needed because the parameter named amount shadows the field of the
    // same name.
    fun setAmount(amount: Double, currencyCode: String, countryCode: Country.Code): VatLineItemView = apply {
        this.amount.formatAmount(amount, currencyCode, countryCode)
    }
}

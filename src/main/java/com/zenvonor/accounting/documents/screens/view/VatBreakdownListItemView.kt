/*
 * Shows one entry of a VAT breakdown as a heading plus net, tax and optional re rows, each a
 * VatLineItemView. The constructor inflates the layout, checks that all four child views exist,
 * and wraps them in a binding. setVatBreakdown then fills every part from a VatBreakdownItemModel
 * and decides whether the re row is shown. Because each call sets every text, amount and the re
 * visibility afresh, the same view can be bound again to a different model.
 */
package com.zenvonor.accounting.documents.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.databinding.BusinessDetailViewBinding
import app.vat.breakdown.VatBreakdownItemModel
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

class VatBreakdownListItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) :
    FrameLayout(context, attributeSet) {

    private lateinit var binding: BusinessDetailViewBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.vat_breakdown_list_item_view, this, false)
        addView(view)

        run {
            val viewId: Int
            val net: VatLineItemView? = ViewBindings.findChildViewById(view, R.id.vatBreakdownNet)
            val re: VatLineItemView? = ViewBindings.findChildViewById(view, R.id.vatBreakdownRe)
            val title: TextView? = ViewBindings.findChildViewById(view, R.id.vatBreakdownTitle)
            val vat: VatLineItemView? = ViewBindings.findChildViewById(view, R.id.vatBreakdownVat)
            // When several views are missing, the error names only the first one in the order net,
            // re, title, vat.
            if (net == null || re == null || title == null || vat == null) {
                viewId = when {
                    net == null -> R.id.vatBreakdownNet
                    re == null -> R.id.vatBreakdownRe
                    title == null -> R.id.vatBreakdownTitle
                    else -> R.id.vatBreakdownVat
                }
                val name: String = view.resources.getResourceName(viewId)
                throw NullPointerException(
                    "Missing required view with ID: $name"
                )
            }
            binding = BusinessDetailViewBinding(view as LinearLayout, net, re, title, vat)
        }
    }

    fun setVatBreakdown(vatBreakdown: VatBreakdownItemModel) {
        (binding.title as TextView).text = vatBreakdown.title

        (binding.net as VatLineItemView).apply {
            setTitle(R.string.net)
            setAmount(
                vatBreakdown.netAmount,
                vatBreakdown.currencyCode,
                vatBreakdown.countryCode
            )
        }

        (binding.vat as VatLineItemView).run {
            // The US and CA country codes label this row with R.string.tax, and every other
            // country gets R.string.vat.
            setTitle(
                if (vatBreakdown.countryCode in listOf(
                        Country.Code.US,
                        Country.Code.CA
                    )
                )
                    R.string.tax
                else
                    R.string.vat
            )
            setAmount(vatBreakdown.vatAmount, vatBreakdown.currencyCode, vatBreakdown.countryCode)
        }

        // The re row is shown only for a positive amount: 2.5 shows it, while 0.0, a negative
        // value or null hides it. Setting GONE in both hiding branches stops a row made visible by
        // an earlier positive amount from staying on screen.
        vatBreakdown.reAmount?.let { amount ->
            if (amount > 0.0) {
                binding.re.visibility = View.VISIBLE
                (binding.re as VatLineItemView).apply {
                    setTitle(R.string.re)
                    setAmount(amount, vatBreakdown.currencyCode, vatBreakdown.countryCode)
                }
            } else binding.re.visibility = View.GONE
        } ?: run { binding.re.visibility = View.GONE }
    }
}

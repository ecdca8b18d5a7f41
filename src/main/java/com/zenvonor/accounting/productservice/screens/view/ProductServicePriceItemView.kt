/*
 * Labelled price row. setTitle fills the title from a string resource. setAmount formats the
 * amount and shows or hides the tax-included abbreviation for the given country.
 */
package com.zenvonor.accounting.productservice.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import databinding.ProductServicePriceItemViewBinding
import tax.TaxLabels
import app.util2.setVisible

class ProductServicePriceItemView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val binding: ProductServicePriceItemViewBinding

    init {
        val inflater = LayoutInflater.from(context)

        // The layout is inflated without attaching and then added by hand, so the binding wraps
        // the inflated root view.
        val root = inflater.inflate(
            R.layout.product_service_price_item_view,
            this, false
        )
        addView(root)

        binding = ProductServicePriceItemViewBinding.bind(root)
    }

    /**
     * The code is passed through both to the amount formatting and to the tax label lookup.
     */
    fun setAmount(
        amount: Double,
        currencyCode: String,
        code: Country.Code,
        showTaxIncluded: Boolean
    ) {
        binding.price.formatAmount(
            value = amount,
            currencyCode = currencyCode,
            countryCode = code
        )

        // The abbreviation text is assigned whether or not the label is shown, so it always
        // matches the latest country code.
        binding.taxIncluded.setVisible(showTaxIncluded)
        binding.taxIncluded.text = TaxLabels.getIncludedAbbr(
            countryCode = code,
            context = context
        )
    }

    fun setTitle(id: Int) {
        // getString returns plain text without styling, unlike the getText call used by the
        // empty-state view.
        binding.title.text = resources.getString(id)
    }
}

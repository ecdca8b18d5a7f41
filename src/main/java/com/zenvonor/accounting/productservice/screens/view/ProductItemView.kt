/*
 * List row that shows one product: its description, code, a formatted price, an optional
 * tax-included label and a stock line. bind fills every field from a RealmProduct and records
 * description and itemCode for callers, then calls setStockQuantityOptions last.
 */
package com.zenvonor.accounting.productservice.screens.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.productservice.entities.RealmProduct
import com.zenvonor.accounting.productservice.entities.stockQuantityText
import app.databinding.ProductItemBinding
import tax.TaxLabels

class ProductItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding = ProductItemBinding.inflate(LayoutInflater.from(context), this, true)

    var description: String = ""

    var itemCode: String = ""

    /**
     * Both stock texts are hidden first, so a reused row never keeps the previous product's state.
     * Exactly one of them is then made visible.
     */
    private fun setStockQuantityOptions(product: RealmProduct) {
        binding.quantityText.visibility = View.GONE
        binding.outOfStockText.visibility = View.GONE
        if (product.isStockItem) {
            // This is an exact 0.0 comparison: a stock item at exactly 0.0 shows the out-of-stock
            // label instead of a quantity.
            if (product.stockQuantity == 0.0) {
                binding.outOfStockText.visibility = View.VISIBLE
            } else {
                binding.quantityText.text = product.stockQuantity.stockQuantityText(context)
                binding.quantityText.visibility = View.VISIBLE
            }
        } else {
            // A non-stock item shows the product-level text instead of a formatted quantity.
            binding.quantityText.text = product.stockQuantityText(context)
            binding.quantityText.visibility = View.VISIBLE
        }
    }

    fun bind(
        product: RealmProduct,
        currencyCode: String,
        countryCode: Country.Code,
        showTaxLabel: Boolean,
        isPurchase: Boolean
    ) {
        description = product.description
        itemCode = product.code

        binding.descriptionText.text = product.description
        binding.codeText.text = product.code
        binding.priceView.setApplyCurrencyStyle(false)

        // In a purchase context the row shows the cost price. In a sales context it shows the
        // first sales price, or 0.0 when there is none.
        val amount = if (isPurchase) {
            product.costPrice
        } else {
            product.firstSalesPrice()?.price ?: 0.0
        }
        binding.priceView.formatAmount(amount, currencyCode, countryCode)
        binding.taxLabel.visibility = if (showTaxLabel) VISIBLE else GONE
        // The label text is set even while the label is hidden.
        binding.taxLabel.text = TaxLabels.getIncludedAbbr(
            countryCode = countryCode,
            context = context
        )
        setStockQuantityOptions(product)
    }
}

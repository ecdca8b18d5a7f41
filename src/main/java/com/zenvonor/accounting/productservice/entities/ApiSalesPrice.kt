package com.zenvonor.accounting.productservice.entities

import e7.b_2

/**
 * One named price on a product or stock item. price is a String, and whether it already contains
 * tax is given only by priceIncludesTax, which may itself be null.
 */
class ApiSalesPrice(
    @b_2("id")
    val id: String,
    @b_2("displayed_as")
    val displayAs: String?,
    @b_2("updated_at")
    val updatedAt: String?,
    @b_2("price_name")
    val priceName: String?,
    @b_2("price")
    val price: String?,
    @b_2("price_includes_tax")
    val priceIncludesTax: Boolean?,
    @b_2("product_sales_price_type")
    val salesPriceType: ApiSalesPriceType?
)

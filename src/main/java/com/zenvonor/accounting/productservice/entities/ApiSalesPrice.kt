/*
 * One named selling price of a product or stock item, read from JSON, with its price type nested
 * inside.
 */
package com.zenvonor.accounting.productservice.entities

import com.google.gson.annotations.SerializedName

/**
 * price is kept as text, and priceIncludesTax says whether tax is already in it.
 */
class ApiSalesPrice(
    @SerializedName("id")
    val id: String,
    @SerializedName("displayed_as")
    val displayAs: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("price_name")
    val priceName: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("price_includes_tax")
    val priceIncludesTax: Boolean?,
    @SerializedName("product_sales_price_type")
    val salesPriceType: ApiSalesPriceType?
)

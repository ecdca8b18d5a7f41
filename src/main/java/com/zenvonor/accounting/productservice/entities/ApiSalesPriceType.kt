/*
 * Describes a kind of sales price by id, name and active flag, as nested in ApiSalesPrice under
 * "product_sales_price_type".
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

class ApiSalesPriceType(
    @SerializedName("id")
    val id: String,
    @SerializedName("displayed_as")
    val displayAs: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("active")
    val active: Boolean?
) : AbsApiEntity

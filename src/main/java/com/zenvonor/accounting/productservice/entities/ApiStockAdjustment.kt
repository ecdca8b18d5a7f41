/*
 * Pairs an adjustment's id and display text with the stock item it refers to, which may be null.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

class ApiStockAdjustment(
    @SerializedName("id")
    val id: String,
    @SerializedName("displayed_as")
    val displayAs: String?,
    @SerializedName("stock_item")
    val stockItem: ApiStockItem?
) : AbsApiEntity

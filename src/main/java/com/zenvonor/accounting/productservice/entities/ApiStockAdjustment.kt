package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

/**
 * Carries only the affected stockItem, which may be null.
 */
class ApiStockAdjustment(
    @b_2("id")
    val id: String,
    @b_2("displayed_as")
    val displayAs: String?,
    @b_2("stock_item")
    val stockItem: ApiStockItem?
) : AbsApiEntity

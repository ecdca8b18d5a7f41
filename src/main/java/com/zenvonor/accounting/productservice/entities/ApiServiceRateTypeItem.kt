package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

/**
 * Type referenced by ApiServiceRate under "service_rate_type"; same fields as ApiSalesPriceType.
 */
class ApiServiceRateTypeItem(
    @b_2("id")
    val id: String,
    @b_2("displayed_as")
    val displayAs: String?,
    @b_2("updated_at")
    val updatedAt: String?,
    @b_2("name")
    val name: String?,
    @b_2("active")
    val active: Boolean?
) : AbsApiEntity

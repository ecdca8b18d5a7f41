package com.zenvonor.accounting.productservice.entities

import e7.b_2

/**
 * One named rate on a service. rate is a String, and whether it includes tax is given only by
 * rateIncludesTax, which may be null.
 */
class ApiServiceRate(
    @b_2("id")
    val id: String,
    @b_2("displayed_as")
    val displayAs: String?,
    @b_2("updated_at")
    val updatedAt: String?,
    @b_2("rate_name")
    val rateName: String?,
    @b_2("rate")
    val rate: String?,
    @b_2("rate_includes_tax")
    val rateIncludesTax: Boolean?,
    @b_2("service_rate_type")
    val serviceRateType: ApiServiceRateTypeItem?
)

/*
 * One named rate charged for a service, read from JSON, in the same shape as ApiSalesPrice for
 * products.
 */
package com.zenvonor.accounting.productservice.entities

import com.google.gson.annotations.SerializedName

/**
 * rate is kept as text, and rateIncludesTax says whether tax is already in it; serviceRateType may
 * be null.
 */
class ApiServiceRate(
    @SerializedName("id")
    val id: String,
    @SerializedName("displayed_as")
    val displayAs: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("rate_name")
    val rateName: String?,
    @SerializedName("rate")
    val rate: String?,
    @SerializedName("rate_includes_tax")
    val rateIncludesTax: Boolean?,
    @SerializedName("service_rate_type")
    val serviceRateType: ApiServiceRateTypeItem?
)

/*
 * Holds a tax rate decoded by Gson; a rate may carry a single percentage string, a list of dated
 * percentages and nested component rates of the same type.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

data class ApiTaxRate(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("percentage") val percentage: String? = null,
    @SerializedName("percentages") val percentages: List<ApiTaxRatePercentage>? = null,
    @SerializedName("component_tax_rates") val componentTaxRates: List<ApiTaxRate>? = null,
    @SerializedName("is_visible") val isVisible: Boolean? = false,
    @SerializedName("is_combined_rate") val isCombinedRate: Boolean? = false,
    @SerializedName("editable") val editable: Boolean? = false,
    @SerializedName("deletable") val deletable: Boolean? = false,
    @SerializedName("retailer") val retailer: Boolean? = false
) : AbsApiEntity

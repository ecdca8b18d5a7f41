package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

/**
 * Rate entity; the optional flags default to false when absent, and combined rates may list
 * component rates.
 */
data class ApiTaxRate(
    @b_2("id") val id: String,
    @b_2("displayed_as") val displayAs: String,
    @b_2("updated_at") val updatedAt: String,
    @b_2("percentage") val percentage: String? = null,
    @b_2("percentages") val percentages: List<ApiTaxRatePercentage>? = null,
    @b_2("component_tax_rates") val componentTaxRates: List<ApiTaxRate>? = null,
    @b_2("is_visible") val isVisible: Boolean? = false,
    @b_2("is_combined_rate") val isCombinedRate: Boolean? = false,
    @b_2("editable") val editable: Boolean? = false,
    @b_2("deletable") val deletable: Boolean? = false,
    @b_2("retailer") val retailer: Boolean? = false
) : AbsApiEntity

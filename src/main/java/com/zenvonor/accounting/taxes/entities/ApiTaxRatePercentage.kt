package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

/**
 * One percentage for a period; a null or empty toDate marks the entry as open-ended.
 */
data class ApiTaxRatePercentage(
    @b_2("percentage") val percentage: String,
    @b_2("from_date") val fromDate: String?,
    @b_2("to_date") val toDate: String?
) : AbsApiEntity

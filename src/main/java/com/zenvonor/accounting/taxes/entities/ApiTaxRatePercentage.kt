/*
 * Holds one percentage of a tax rate, kept as a string, with optional from and to date strings
 * decoded by Gson.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

data class ApiTaxRatePercentage(
    @SerializedName("percentage") val percentage: String,
    @SerializedName("from_date") val fromDate: String?,
    @SerializedName("to_date") val toDate: String?
) : AbsApiEntity

/*
 * Holds a tax type's id and display name decoded by Gson; ApiTaxProfile embeds it as taxType.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

class ApiTaxType(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String
) : AbsApiEntity

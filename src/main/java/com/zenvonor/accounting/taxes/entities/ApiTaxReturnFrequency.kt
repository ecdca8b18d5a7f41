/*
 * Holds a tax return frequency from Gson; id is mutable, and both fields default to empty strings.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

class ApiTaxReturnFrequency(
    @SerializedName("id") var id: String = "",
    @SerializedName("displayed_as") val displayAs: String = ""
) : AbsApiEntity

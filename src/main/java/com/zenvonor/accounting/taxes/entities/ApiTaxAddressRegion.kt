/*
 * Holds an address region decoded by Gson; the displayed_as key maps to displayAs, and as a plain
 * class it compares by reference.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

class ApiTaxAddressRegion(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String
) : AbsApiEntity

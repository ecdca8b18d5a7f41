/*
 * Holds a rate's id and display text as Gson reads them from the id and displayed_as JSON keys.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

data class ApiCisTaxRate(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayedAs: String
) : AbsApiEntity

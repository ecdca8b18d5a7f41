/*
 * Holds a transaction reference as the API returns it, an id and a display label mapped by Gson.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiTransaction(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String
) : AbsApiEntity

/*
 * Currency as received from the API, with Gson reading the JSON keys "id" and "displayed_as".
 */
package com.zenvonor.accounting.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

class ApiCurrency(
    @SerializedName("id")
    val id: String,
    @SerializedName("displayed_as")
    val displayAs: String
) : AbsApiEntity

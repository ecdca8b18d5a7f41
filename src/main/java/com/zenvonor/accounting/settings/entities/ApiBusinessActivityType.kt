/*
 * Gson model of a business activity type, pairing its API id with the displayed_as text.
 */
package com.zenvonor.accounting.settings.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiBusinessActivityType(
    @SerializedName("id") var id: String,
    @SerializedName("displayed_as") val displayAs: String,
) : AbsApiEntity

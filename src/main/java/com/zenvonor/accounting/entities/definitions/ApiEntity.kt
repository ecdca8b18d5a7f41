/*
 * Gson model of the minimal API reference: an id plus its display text.
 */
package com.zenvonor.accounting.entities.definitions

import com.google.gson.annotations.SerializedName

class ApiEntity(
        @SerializedName("id") val id: String,
        @SerializedName("displayed_as") val displayAs: String
) : AbsApiEntity

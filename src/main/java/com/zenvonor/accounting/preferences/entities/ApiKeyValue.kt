/*
 * Gson binds the JSON fields "key" and "value" to this pair.
 */
package com.zenvonor.accounting.preferences.entities

import com.google.gson.annotations.SerializedName

data class ApiKeyValue(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String?
)

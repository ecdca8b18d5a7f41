/*
 * Gson-mapped subscription record whose status and active may be null, with timestamps defaulting
 * to empty strings.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

data class ApiSubscription(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayAs: String,
    @SerializedName("status") val status: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("updated_at") val updatedAt: String = ""
) : AbsApiEntity {

    /**
     * Leaves out id and both timestamps, so the text shows only the display name, status and
     * active flag.
     */
    override fun toString(): String {
        return "ApiSubscription(displayAs='$displayAs', status=$status, active=$active)"
    }
}

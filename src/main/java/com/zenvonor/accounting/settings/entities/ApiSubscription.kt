package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import e7.b_2

data class ApiSubscription(
    @b_2("id") val id: String,
    @b_2("displayed_as") val displayAs: String,
    @b_2("status") val status: String? = null,
    @b_2("active") val active: Boolean? = null,
    @b_2("created_at") val createdAt: String = "",
    @b_2("updated_at") val updatedAt: String = ""
) : AbsApiEntity {

    /**
     * Only displayAs, status and active are printed; id and timestamps are left out of the string
     * form.
     */
    override fun toString(): String {
        return "ApiSubscription(displayAs='$displayAs', status=$status, active=$active)"
    }
}

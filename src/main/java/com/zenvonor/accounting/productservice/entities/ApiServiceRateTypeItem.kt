/*
 * Describes a kind of service rate by id, name and active flag, as nested in ApiServiceRate under
 * "service_rate_type".
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import com.google.gson.annotations.SerializedName

class ApiServiceRateTypeItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("displayed_as")
    val displayAs: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("active")
    val active: Boolean?
) : AbsApiEntity

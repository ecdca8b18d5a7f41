/*
 * Parses a deduction rate as an id plus display text; as a data class it compares by both.
 */
package com.zenvonor.accounting.contacts.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

data class ApiDeductionRate(
    @SerializedName("id") val id: String,
    @SerializedName("displayed_as") val displayedAs: String
): AbsApiEntity

/*
 * Holds the id and displayed label of a corrective reason, mapped from JSON by Gson.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

class ApiCorrectiveReason(
    @SerializedName("id")
    var id: String,
    @SerializedName("displayed_as")
    val displayAs: String
) : AbsApiEntity

/*
 * Holds the id and displayed label of an EU goods-or-services type, with the label defaulting to
 * empty.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

data class ApiEuGoodsServicesType(
    @SerializedName("id")
    var id: String,
    @SerializedName("displayed_as")
    val displayAs: String = ""
) : AbsApiEntity

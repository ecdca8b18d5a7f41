/*
 * Gson-mapped legal form entry pairing an id with its display text from displayed_as.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

class ApiLegalFormType(
    @SerializedName("id")
    var id: String,
    @SerializedName("displayed_as")
    val displayAs: String,
) : AbsApiEntity

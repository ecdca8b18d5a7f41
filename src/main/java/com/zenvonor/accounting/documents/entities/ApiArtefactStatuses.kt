/*
 * Gson reads a status entry from JSON; as a data class, entries with equal id and display text
 * compare equal.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

data class ApiArtefactStatuses(
        @SerializedName("id") var id: String,
        @SerializedName("displayed_as") val displayAs: String? = ""
) : AbsApiEntity

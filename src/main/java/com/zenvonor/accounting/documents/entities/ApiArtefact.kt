/*
 * Gson maps an API entity's id, display text and path; the path is read from the JSON key "$path".
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

class ApiArtefact(
        @SerializedName("id") var id: String,
        @SerializedName("displayed_as") val displayAs: String? = "",
        @SerializedName("\$path") val path: String?
) : AbsApiEntity

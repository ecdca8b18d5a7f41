/*
 * Gson-mapped API form of an allocated artefact. Amount and discount arrive as nullable strings,
 * and the path is read from the "$path" key, escaped so Kotlin does not treat it as a template.
 */
package com.zenvonor.accounting.transactions.entities

import com.google.gson.annotations.SerializedName
import com.zenvonor.accounting.documents.entities.ApiArtefact
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

class ApiAllocatedArtefact(
        @SerializedName("id") var id: String,
        @SerializedName("artefact") val artefact: ApiArtefact,
        @SerializedName("\$path") val path: String?,
        @SerializedName("amount") val amount: String?,
        @SerializedName("discount") val discount: String?
) : AbsApiEntity

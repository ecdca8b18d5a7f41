/*
 * Gson model of one credit note allocation, whose artefactType derives the allocated artefact's
 * kind from the artefact's own path rather than from this class's type or path fields.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.documents.entities.ApiArtefact
import com.zenvonor.accounting.entities.AllocatedArtifactTypeId
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

import accounting.sync.AttributeLists

class ApiCreditNoteAllocation(
    @SerializedName("artefact") val artefact: ApiArtefact?,
    @SerializedName("\$path") val path: String?,
    @SerializedName("type") val type: String?
) : AbsApiEntity {

    fun artefactType(): AllocatedArtifactTypeId? {
        return try {
            // A null artefact or path passes an empty string to fromString; any exception from the
            // segment extraction or the parsing yields null.
            AllocatedArtifactTypeId.fromString(artefact?.path?.let { AttributeLists.extractSecondPathSegment(it) }.orEmpty())
        } catch (e: Exception) {
            null
        }
    }
}

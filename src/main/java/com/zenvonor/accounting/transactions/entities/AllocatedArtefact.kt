/*
 * Holds one allocation of an artefact in the app: its id and sync status, plus the artefact's id,
 * name, type, path and the amount and discount allocated. All of its type checks read from
 * artifactType.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.entities.AllocatedArtifactTypeId
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * Without an explicit id, the default is "fakefake" plus the random UUID string from index 8 on,
 * which begins at the UUID's first hyphen, giving "fakefake-xxxx-xxxx-xxxx-xxxxxxxxxxxx".
 */
data class AllocatedArtefact(
        override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
        override var sync: SyncStatus = SyncStatus.getDefault(),
        val artifactId: String,
        val artifactDisplayName: String,
        val artifactType: AllocatedArtifactTypeId,
        val artifactPathId: String,
        val amount: Double,
        val discount: Double
) : Dto {

    fun isDocument() = artifactType.isDocument
    fun isPaymentOrAllocation() = artifactType.isPaymentOrAllocation
    fun isTalreLia() = artifactType.isTalreLia
    fun isContactAllocation() = artifactType.isContactAllocation

    override fun toDisplayString() = artifactDisplayName
}

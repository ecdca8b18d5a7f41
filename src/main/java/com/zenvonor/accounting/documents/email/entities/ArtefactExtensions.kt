/*
 * Holds non-null email details for an artefact, such as those built by
 * ApiArtefactExtensions.toDto. As a Dto it reports one fixed id, so every instance shares the same
 * identity.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

data class ArtefactExtensions constructor(
        val emailSubject: String = "",
        val formattedNumber: String = "",
        val formattedDate: String = "",
        val formattedDueDate: String = "",
        val total: String = "",
        val message: String = "",
        val attachPDF: Boolean = false,
        val sendBCC: Boolean = false
) : Dto {

    /**
     * Shared by all instances, so the id never tells two of them apart.
     */
    override val id: String
        get() = ARTEFACT_ID

    // Always reported as synced; the stored value is never read back
    override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS
        get() = SyncStatus.SYNC_SUCCESS

    override fun toDisplayString() = ""

    companion object {
        const val ARTEFACT_ID = "fixedArtefactId"
    }
}

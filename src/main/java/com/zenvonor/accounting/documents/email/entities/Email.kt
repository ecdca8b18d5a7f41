/*
 * Holds an email for an artefact, with required recipient, subject and message, optional cc, and
 * false defaults for the PDF and BCC flags. As a Dto it reports one fixed id.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

data class Email constructor(
        val artefactId: String,
        val to: String,
        val subject: String,
        val message: String,
        val cc: String? = null,
        val pdfAttached: Boolean = false,
        val sendBCC: Boolean = false
) : Dto {

    override val id: String
        get() = EMAIL_ID

    // Always reported as synced; the stored value is never read back
    override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS
        get() = SyncStatus.SYNC_SUCCESS

    override fun toDisplayString() = ""

    companion object {
        /**
         * Unlike ARTEFACT_ID this is a plain val, not const, and every Email returns it as its id.
         */
        val EMAIL_ID = "fixedEmailId"
    }
}

/*
 * Holds the email settings record, with default PDF attachment and BCC flags plus optional
 * per-type default messages, synchronised as a Dto.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

data class EmailSettings(
    override var id: String = EMAIL_SETTINGS_ID, // Force a fixed ID
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val pdfAttached: Boolean = false,
    val sendBCC: Boolean = false,
    val defaultMessages: List<EmailDefaultMessage>? = null
) : Dto {

    override fun toDisplayString(): String {
        return ""
    }

    companion object {
        /**
         * Default id for every instance, so settings built without an explicit id share one key.
         */
        val EMAIL_SETTINGS_ID = "fixedEmailSettingsId"
    }
}

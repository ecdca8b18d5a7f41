/*
 * Holds a corrective-invoice reason as a Dto with an id, sync status and label. Construction
 * always ends with the status set to SYNC_SUCCESS and a non-blank label, which toDisplayString
 * returns.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class CorrectiveReason(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var displayAs: String = ""
) : Dto {

    init {
        // Always marked as synced; a blank label falls back to the id
        sync = SyncStatus.SYNC_SUCCESS
        if (displayAs.isBlank()) {
            displayAs = id
        }
    }

    /**
     * The label is set to the id here. The sync argument is still replaced by SYNC_SUCCESS in
     * init.
     */
    constructor(id: String, sync: SyncStatus) :
            this(sync = sync, displayAs = id, id = id)

    override fun toDisplayString(): String {
        return displayAs
    }

}

/*
 * A region record that returns displayAs as its display string.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * The default id is "fakefake" followed by the last 28 characters of a random UUID.
 */
data class AddressRegion(
        override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
        override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS,
        val displayAs: String ) : Dto {

    override fun toDisplayString(): String = displayAs
}

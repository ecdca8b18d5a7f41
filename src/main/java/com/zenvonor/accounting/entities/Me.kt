/*
 * User entity holding a list of service uids, displayed as those uids joined with commas.
 */
package com.zenvonor.accounting.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

import java.util.UUID

data class Me(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var serviceUids: List<String>
) : Dto {
    override fun toDisplayString(): String {
        return serviceUids.joinToString()
    }

    override fun toString(): String {
        return "$id, sync=$sync, serviceUids=$serviceUids)"
    }
}

/*
 * Contract for entities with id and sync state; empty or "fakefake"-prefixed ids mean not on the
 * server.
 */
package com.zenvonor.accounting.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

import java.util.UUID

interface Dto {
    val id: String

    var sync: SyncStatus

    fun isPersistedOnServer() = id.isNotEmpty() && !id.startsWith("fakefake")

    fun toDisplayString(): String

    companion object {
        fun init(id: String?) : Pair<String, SyncStatus> {
            // A null or blank id gets a generated local id with local sync status; any other id is
            // kept with the default status.
            return if (id.isNullOrBlank()) {
                Pair("fakefake" + UUID.randomUUID().toString().substring(8), SyncStatus.getDefaultLocal())
            } else {
                Pair(id, SyncStatus.getDefault())
            }
        }
    }
}

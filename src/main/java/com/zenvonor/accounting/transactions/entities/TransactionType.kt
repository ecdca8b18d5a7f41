/*
 * A transaction type record whose `displayAs` falls back to its `id` and whose sync status is
 * always set to success.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

/**
 * The default id is a literal prefix followed by a random UUID string with its first eight
 * characters removed.
 */
data class TransactionType (
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    var displayAs: String = ""
) : Dto {

    /**
     * `init` overrides any passed `sync` value, so every instance, including copies, ends up
     * `SYNC_SUCCESS`. A blank `displayAs` takes the id, so `create(DEPOSIT)` displays `DEPOSIT`.
     */
    init {
        sync = SyncStatus.SYNC_SUCCESS
        if (displayAs.isNullOrBlank()) {
            displayAs = id
        }
    }

    companion object {
        fun create(type: TransactionTypeId) : TransactionType {
            return TransactionType(id = type.name)
        }
    }

    constructor(id: String, sync: SyncStatus) : this(id, sync, id)

    override fun toDisplayString() : String {
        return displayAs
    }
}

/*
 * Holds a string preference with its sync state, shown as a "key -> value" line.
 */
package com.zenvonor.accounting.preferences.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

import java.util.UUID

/**
 * As in BooleanPreference, the default id is "fakefake" plus the UUID's last 28 characters.
 */
data class KeyValue(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS,
    val key: String,
    val value: String?
) : Dto {

    /**
     * Reuses the key as the id, so two entries with the same key share an id.
     */
    constructor(key: String, value: String?) : this(key, SyncStatus.SYNC_SUCCESS, key, value)

    /**
     * A null value prints as "key -> null".
     */
    override fun toDisplayString(): String {
        return "$key -> $value"
    }
}

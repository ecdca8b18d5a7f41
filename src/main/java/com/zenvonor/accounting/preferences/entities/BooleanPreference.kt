/*
 * Holds a boolean preference with its sync state, and generates an id when none is given.
 */
package com.zenvonor.accounting.preferences.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

import java.util.UUID

/**
 * The default id is "fakefake" plus a UUID string without its first 8 characters: 8 + 28 = 36
 * characters.
 */
data class BooleanPreference(
    override var id: String = "fakefake" + UUID.randomUUID().toString().substring(8),
    override var sync: SyncStatus = SyncStatus.SYNC_SUCCESS,
    val value: Boolean = false
) : Dto {
    /**
     * Returns an empty string, so the preference has no display text.
     */
    override fun toDisplayString(): String {
        return ""
    }
}

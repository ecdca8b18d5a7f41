/*
 * Converts an ApiKeyValue into a BooleanPreference whose id is the key and whose sync is
 * SYNC_SUCCESS.
 */
package com.zenvonor.accounting.preferences.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

fun ApiKeyValue.toDto(): BooleanPreference {
    // Only "1" gives true; null, "", "0" or "true" all give false.
    val booleanValue = if (value.isNullOrEmpty()) false else value == "1"

    return BooleanPreference(key, SyncStatus.SYNC_SUCCESS, booleanValue)
}

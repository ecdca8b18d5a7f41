/*
 * Realm-persisted record keyed by id that stores a sync status as an enum ordinal, plus a
 * timestamp string.
 */
package com.zenvonor.accounting.synchronization.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmCacheTimestamps(
    @PrimaryKey
    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var timestamp: String = "",
) : RealmObject()

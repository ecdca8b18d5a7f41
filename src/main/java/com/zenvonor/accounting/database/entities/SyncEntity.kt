/*
 * Realm model contract with a mutable update date that reports its cache timestamp entity type.
 */
package com.zenvonor.accounting.database.entities

import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import io.realm.RealmModel
import java.util.Date

interface SyncEntity: RealmModel {
    var updateDate: Date

    fun syncEntityType(): CacheTimestamps.Entity
}

/*
 * Realm record for a contact type keyed by string id, with a sync status ordinal,
 * construction-time dates and a display label.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmContactType(
        @PrimaryKey
        var id: String = "",
        var sync: Int = SyncStatus.getDefault().ordinal,
        var creationDate: Date = Date(),
        var updateDate: Date = Date(),
        var displayAs: String = ""
) : RealmObject()

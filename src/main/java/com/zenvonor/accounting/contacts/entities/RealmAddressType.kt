/*
 * Realm record for an address type keyed by string id; both dates default to construction time and
 * sync to the default status ordinal.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmAddressType(
        @PrimaryKey
        var id: String = "",
        var sync: Int = SyncStatus.getDefault().ordinal,
        var creationDate: Date = Date(),
        var updateDate: Date = Date()
) : RealmObject()

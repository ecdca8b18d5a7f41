/*
 * A Realm entity holding only a primary-key id, a sync status ordinal, and creation and update
 * dates.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmTransactionType(
        @PrimaryKey
        open var id: String = "",
        open var sync: Int = SyncStatus.getDefault().ordinal,
        open var creationDate: Date = Date(),
        open var updateDate: Date = Date()
) : RealmObject()

/*
 * Realm record for a corrective reason, keyed by id. It stores the sync status as an Int ordinal
 * along with creation and update dates.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmCorrectiveReason(
    @PrimaryKey
    var id: String = "",
    var sync: Int = SyncStatus.getDefault().ordinal,
    var creationDate: Date = Date(),
    var updateDate: Date = Date(),
    var displayAs: String = ""
) : RealmObject()

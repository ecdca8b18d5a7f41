/*
 * Realm-persisted payment method with a display string, keyed by its annotated id, plus sync state
 * and creation and update timestamps.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmPaymentMethod(
    id: String = "",
    sync: Int = SyncStatus.getDefault().ordinal,
    creationDate: Date = Date(),
    updateDate: Date = Date(),
    open var displayAs: String = "",
) : RealmObject() {

    @PrimaryKey
    open var id: String = id
    open var sync: Int = sync
    open var creationDate: Date = creationDate
    open var updateDate: Date = updateDate
}

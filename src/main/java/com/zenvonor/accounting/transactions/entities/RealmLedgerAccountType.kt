/*
 * Realm-persisted ledger account type holding only an id, sync state and timestamps;
 * RealmLedgerAccount refers to it through its nullable type field.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import java.util.Date

open class RealmLedgerAccountType(
    id: String = "",
    sync: Int = SyncStatus.getDefault().ordinal,
    creationDate: Date = Date(),
    updateDate: Date = Date(),
) : RealmObject(),
    DataObject {

    /**
     * The id also serves as the display text.
     */
    override fun displayText() = id

    override var id: String = id
    open var sync: Int = sync
    open var creationDate: Date = creationDate
    open var updateDate: Date = updateDate
}

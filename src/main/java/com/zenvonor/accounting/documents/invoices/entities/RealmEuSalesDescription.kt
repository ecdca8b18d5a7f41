/*
 * Realm record for an EU sales description. It stores the sync status as an Int ordinal with
 * creation and update dates, and it is exposed as a DataObject.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import java.util.Date

open class RealmEuSalesDescription (
    override var id: String = "",
    var sync: Int = SyncStatus.getDefault().ordinal,
    var creationDate: Date = Date(),
    var updateDate: Date = Date(),
    var displayAs: String = ""
) : RealmObject(), DataObject {
    /**
     * The display text is the stored label unchanged, so an empty label displays as empty.
     */
    override fun displayText(): String = displayAs
}

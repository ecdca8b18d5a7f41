/*
 * Realm-persisted record tying an amount and a discount to an artifact, described by its id,
 * display name, type and path id, plus sync and timestamp fields.
 */
package com.zenvonor.accounting.transactions.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import java.util.Date

open class RealmAllocatedArtefact(
    id: String = "",
    sync: Int = SyncStatus.getDefault().ordinal,
    creationDate: Date = Date(),
    updateDate: Date = Date(),
    open var artifactId: String = "",
    open var artifactDisplayName: String = "",
    open var artifactType: String = "",
    open var artifactPathId: String = "",
    open var amount: Double = 0.0,
    open var discount: Double = 0.0,
) : RealmObject() {

    open var id: String = id
    /**
     * Stores a SyncStatus ordinal, so reordering that enum would change the meaning of saved
     * values.
     */
    open var sync: Int = sync
    open var creationDate: Date = creationDate
    open var updateDate: Date = updateDate
}

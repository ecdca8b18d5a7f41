/*
 * Persists one sub tax rate as a Realm object keyed by id, holding its percentage as text, a name,
 * edit and delete flags, a parent id, a retailer flag and two timestamps.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class RealmSubTaxRate(
    @PrimaryKey
    open var id: String = "",

    open var sync: Int = SyncStatus.default.ordinal, //stored as the SyncStatus ordinal, not as SyncStatus

    open var creationDate: Date = Date(),
    open var updateDate: Date = Date(),
    open var percentage: String = "",
    open var name: String = "",
    open var editable: Boolean = false,
    open var deletable: Boolean = false,
    open var parentApiId: String = "",
    open var retailer: Boolean = false
) : RealmObject() {

    /**
     * Builds a new unmanaged instance from the current values, in constructor order, so it can be
     * changed without a Realm write transaction; the two Date objects are shared with the source,
     * not cloned.
     */
    fun copy(): RealmSubTaxRate =
        RealmSubTaxRate(id, sync, creationDate, updateDate, percentage, name, editable, deletable, parentApiId, retailer)
}

/*
 * Realm row for a tax return frequency, keyed by id, with its sync state stored as the enum's
 * ordinal.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTaxReturnFrequency(
    @PrimaryKey
    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var displayAs: String? = null
) : RealmObject()

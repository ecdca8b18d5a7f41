/*
 * Realm row for a tax scheme, keyed by id, holding its name and its sync state as the enum's
 * ordinal.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTaxScheme(
    @PrimaryKey
    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var name: String = ""
) : RealmObject()

/*
 * Stores a named rate type in Realm with an active flag and sortIndex. Unlike the two other
 * classes, id has no @PrimaryKey, so Realm does not keep ids unique.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import java.util.Date

open class RealmServiceRateType(
    open var id: String = "",
    open var sync: Int = SyncStatus.default.ordinal,
    open var creationDate: Date = Date(),
    open var updateDate: Date = Date(),
    open var name: String = "",
    open var active: Boolean = true,
    open var sortIndex: Int = 0
): RealmObject()

/*
 * Stores one price of a service in Realm, held in RealmService.prices. sortIndex orders these
 * prices, and firstPrice picks the lowest. serviceRateTypeId is an optional id string.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmServiceRate(
    @PrimaryKey
    open var id: String = "",
    open var sync: Int = SyncStatus.default.ordinal,
    open var creationDate: Date = Date(),
    open var updateDate: Date = Date(),
    open var rate: Double = 0.0,
    open var name: String = "",
    open var includesTax: Boolean = false,
    open var serviceRateTypeId: String? = null,
    open var sortIndex: Int = 0
): RealmObject()

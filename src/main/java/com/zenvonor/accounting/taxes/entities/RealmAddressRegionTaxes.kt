/*
 * Persists, as a Realm object keyed by id, one region's tax settings: an optional display label,
 * separate lists of sales and purchase tax rates, and a sync status stored as an ordinal.
 */
package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmAddressRegionTaxes(
    @PrimaryKey
    open var id: String = "",

    open var sync: Int = SyncStatus.default.ordinal, //stored as the SyncStatus ordinal, not as SyncStatus

    open var displayAs: String? = null,
    open var salesTaxes: RealmList<RealmTaxRate> = RealmList(),
    open var purchaseTaxes: RealmList<RealmTaxRate> = RealmList()
) : RealmObject()

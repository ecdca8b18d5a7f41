/*
 * Realm stores Preferences in this form, keeping sync as a SyncStatus ordinal.
 */
package com.zenvonor.accounting.preferences.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus

import io.realm.RealmObject

open class RealmPreferences(
    open var id: String = "",
    open var sync: Int = SyncStatus.SYNC_SUCCESS.ordinal,
    open var includeIrpfInSalesInvoices: Boolean = false
) : RealmObject()

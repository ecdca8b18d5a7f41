/*
 * Realm-persisted tax breakdown for one rate into net, tax and total amounts, keyed by id; sync
 * stores a SyncStatus ordinal, so reordering that enum changes what stored values mean.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTaxAnalysis(
        @PrimaryKey
        var id: String = "",
        var sync: Int = SyncStatus.getDefault().ordinal,
        var taxRate: RealmTaxRate? = null,
        var netAmount: Double = 0.0,
        var taxAmount: Double = 0.0,
        var totalAmount: Double = 0.0
) : RealmObject()

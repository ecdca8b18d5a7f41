package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject

/**
 * Sync is kept as the SyncStatus ordinal; changing the enum order alters what existing rows mean.
 */
open class RealmTaxScheme(
    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var name: String = ""
) : RealmObject()

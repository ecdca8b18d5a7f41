/*
 * Realm record for an address region, keyed by id, whose display text is its label or, when it has
 * none, its id.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmAddressRegion(
        @PrimaryKey
        override var id: String = "",
        var sync: Int = SyncStatus.getDefault().ordinal,
        var displayAs: String? = null
) : RealmObject(), DataObject {

    override fun displayText(): String {
        // Only null falls back to id; an empty displayAs yields an empty string.
        return displayAs ?: id
    }
}

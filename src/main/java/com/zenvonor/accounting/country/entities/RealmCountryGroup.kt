/*
 * Realm-stored country group with a string primary key, a sync status kept as an Int, two
 * timestamps and a display label; the companion holds five predefined groups built in memory.
 */
package com.zenvonor.accounting.country.entities

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmCountryGroup(
    @PrimaryKey
    var id: String = "",
    var sync: Int = SyncStatus.getDefault().ordinal,
    var creationDate: Date = Date(),
    var updateDate: Date = Date(),
    var displayAs: String = ""

): RealmObject() {
    companion object {
        // US and Canada have their own groups
        val usGroup = RealmCountryGroup(id = "US", displayAs = "US")
        val caGroup = RealmCountryGroup(id = "CA", displayAs = "CA")

        val euGroup = RealmCountryGroup(id = "EU", displayAs = "Europe")

        val gbieGroup = RealmCountryGroup(id = "GBIE", displayAs = "UK & Ireland")

        /**
         * The catch-all group uses ALL as its id.
         */
        val otherGroup = RealmCountryGroup(id = "ALL", displayAs = "Other")
    }
}

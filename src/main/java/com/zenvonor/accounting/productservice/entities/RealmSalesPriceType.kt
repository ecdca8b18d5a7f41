/*
 * Realm row for a kind of sales price, with a name, an active flag and a sort position. Its id is
 * a non-null primary key, and displayText shows only the name.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.database.entities.DataObject
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.util.Date

@RealmClass
open class RealmSalesPriceType(
    @PrimaryKey
    @Required
    override var id: String = "",

    open var sync: Int = SyncStatus.getDefault().ordinal,

    open var creationDate: Date = Date(),

    open var updateDate: Date = Date(),

    open var name: String = "",

    open var active: Boolean = true,

    open var sortIndex: Int = 0

) : RealmObject(), DataObject {

    override fun displayText() = name
}

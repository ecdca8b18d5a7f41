/*
 * Realm row for one named price of a product, kept in RealmProduct.prices. Its sortIndex orders
 * that list, so the price with the lowest value is what firstSalesPrice returns. Its id is the
 * primary key, which Realm requires to be non-null.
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
open class RealmSalesPrice(
    @PrimaryKey
    @Required
    override var id: String = "",

    open var sync: Int = SyncStatus.getDefault().ordinal,

    open var creationDate: Date = Date(),

    open var updateDate: Date = Date(),

    open var price: Double = 0.0,

    open var name: String = "",

    open var includesTax: Boolean = false,

    open var salesPriceTypeId: String? = null,

    open var sortIndex: Int = 0

) : RealmObject(), DataObject {

    /**
     * The name is the text shown, even when it is empty.
     */
    override fun displayText(): String {
        return name
    }
}

/*
 * Realm record for a product that owns its sales prices and links to ledger accounts and tax
 * rates. Writes go through insertOrUpdate, which first deletes the stored copy's price rows so
 * that replaced prices are not left behind. cascadeDelete removes the prices and then the product.
 */
package com.zenvonor.accounting.productservice.entities

import com.zenvonor.accounting.database.realm.RealmRepository

import com.zenvonor.accounting.database.entities.Alphabetized
import com.zenvonor.accounting.database.entities.SupportsCascadeDelete
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.taxes.entities.RealmTaxRate
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.util.Date

@RealmClass
open class RealmProduct(
    @PrimaryKey
    @Required
    open var id: String = "",

    open var sync: Int = SyncStatus.getDefault().ordinal,

    open var creationDate: Date = Date(),

    override var updateDate: Date = Date(),

    open var updatedAt: String = "",

    open var code: String = "",

    open var description: String = "",

    open var prices: RealmList<RealmSalesPrice> = RealmList(),

    open var costPrice: Double = 0.0,

    open var salesLedgerAccount: RealmLedgerAccount? = null,

    open var salesTaxRate: RealmTaxRate? = null,

    open var purchaseLedgerAccount: RealmLedgerAccount? = null,

    open var purchaseTaxRate: RealmTaxRate? = null,

    open var active: Boolean = true,

    open var notes: String? = "",

    open var isStockItem: Boolean = false,

    open var stockQuantity: Double = 0.0,

    open var usedOnRecurringInvoice: Boolean = false,

    open var deletable: Boolean = true

) : RealmObject(), SupportsCascadeDelete, SyncEntity, Alphabetized {

    /**
     * Picks the price with the lowest sortIndex and gives null for an empty list; with sortIndex
     * values 2, 0, 1 the second price is returned, and on a tie the earlier one in the list wins.
     */
    fun firstSalesPrice(): RealmSalesPrice? = prices.minByOrNull { it.sortIndex }

    /**
     * An empty description groups under a space; "apple" groups under 'A'.
     */
    override fun groupByLetter(): Char = if (description.isEmpty()) ' ' else description[0].uppercaseChar()

    /**
     * Must run inside a Realm write transaction. If no product with this id is stored, only the
     * insert happens.
     */
    override fun insertOrUpdate(realm: Realm) {
        // Remove the stored product's prices before writing this one
        RealmRepository.findById(realm, id, RealmProduct::class.java).let { existing ->
            if (existing != null) {
                existing.prices.deleteAllFromRealm()
            }

            realm.insertOrUpdate(this)
        }
    }

    override fun syncEntityType() = CacheTimestamps.Entity.UpdatedProducts

    /**
     * Prices are deleted first, because the product object can no longer be read once it is
     * deleted from Realm.
     */
    override fun cascadeDelete(realm: Realm) {
        prices.deleteAllFromRealm()
        deleteFromRealm()
    }
}

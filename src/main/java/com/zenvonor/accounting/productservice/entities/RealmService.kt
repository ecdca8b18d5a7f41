/*
 * Stores a service record in Realm with its list of prices, the sales and purchase ledger accounts
 * and tax rates, and flags used by the sync and alphabetical-grouping interfaces. Writes go
 * through insertOrUpdate, which first deletes the prices of any stored copy with the same id. This
 * keeps price rows dropped from the list from staying in the database. Deletion goes through
 * cascadeDelete, which removes the prices before the service itself.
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
import java.util.Date
import io.realm.annotations.PrimaryKey

/**
 * sync holds a SyncStatus ordinal rather than the enum, so reordering the SyncStatus constants
 * changes what stored values mean.
 */
open class RealmService(
    @PrimaryKey
    open var id: String = "",
    open var sync: Int = SyncStatus.default.ordinal,
    open var creationDate: Date=Date(),
    override var updateDate: Date = Date(),
    open var updatedAt: String = "",
    open var code: String = "",
    open var description: String = "",
    open var prices: RealmList<RealmServiceRate> = RealmList(),
    open var costPrice: Double = 0.0,
    open var salesLedgerAccount: RealmLedgerAccount? = null,
    open var salesTaxRate: RealmTaxRate? = null,
    open var active: Boolean = true,
    open var notes: String? = "",
    open var purchaseLedgerAccount: RealmLedgerAccount? = null,
    open var purchaseTaxRate: RealmTaxRate? = null,
    open var usedOnRecurringInvoice: Boolean = false,
    open var deletable: Boolean = true,
    open var ossService: Boolean = false
): RealmObject(), SupportsCascadeDelete, SyncEntity, Alphabetized {

    override fun syncEntityType(): CacheTimestamps.Entity = CacheTimestamps.Entity.UpdatedServices

    override fun cascadeDelete(realm: Realm) {
        // Rates are separate Realm objects, so they are deleted explicitly; deleting only the
        // service would leave them stored.
        this.prices.deleteAllFromRealm()
        super.deleteFromRealm()
    }

    // Price with the lowest sort index, or null when there are no prices.
    fun firstPrice() = this.prices.minByOrNull { it.sortIndex }

    /**
     * For example, "widget" gives 'W', and an empty description gives ' '.
     */
    override fun groupByLetter(): Char = (this.description.getOrNull(0) ?: ' ').uppercaseChar()

    override fun insertOrUpdate(realm: Realm) {
        // Removes the prices of the already stored copy before writing this one.
        RealmRepository.findById(realm, id, RealmService::class.java)?.let {
            it.prices.deleteAllFromRealm()
        }
        // Writes this object with its current prices, replacing the row with the same primary key.
        realm.insertOrUpdate(this)
    }
}

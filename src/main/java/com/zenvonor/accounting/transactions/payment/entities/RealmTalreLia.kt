/*
 * Stores a payment transaction as a Realm object keyed by id, with amounts in transaction and base
 * currency plus exchange rate and charge, its dates, and optional links to an account, contact,
 * payment method, payment-on-account record and a list of allocated artefacts. It implements
 * SyncEntity and RealmDated, so updateDate and date satisfy those interfaces, and syncEntityType
 * places the record in one cache-timestamp category.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.database.entities.RealmDated
import com.zenvonor.accounting.database.entities.SyncEntity
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.RealmAllocatedArtefact
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import io.realm.annotations.PrimaryKey

open class RealmTalreLia(

    @PrimaryKey

    open var id: String = "",
    open var sync: Int = SyncStatus.getDefault().ordinal,
    open var creationDate: Date = Date(),
    override var updateDate: Date = Date(),
    open var transactionType: String = "",
    open var reference: String = "",
    open var amount: Double = 0.0,
    open var baseCurrencyAmount: Double = 0.0,
    open var exchangeRate: Double = 0.0,
    open var currencyCharge: Double = 0.0,
    open var currencyCode: String = "",
    override var date: String = "",
    open var account: RealmAccount? = null,
    open var allocatedArtefacts: RealmList<RealmAllocatedArtefact> = RealmList(),
    open var contact: RealmContact? = null,
    open var paymentOnAccount: RealmPaymentOnAccount? = null,
    open var transactionDate: Date = Date(),
    open var paymentMethod: RealmPaymentMethod? = null

) : RealmObject(), SyncEntity, RealmDated {

    override fun syncEntityType(): CacheTimestamps.Entity {

        // The category is fixed and ignores the object's fields, so every instance maps to the
        // same cache-timestamp entry.
        return CacheTimestamps.Entity.UpdatedContactPayments
    }

}

/*
 * Stores a payment on account as a Realm object, with amounts, currency data, optional account and
 * contact links, and a sync state.
 */
package com.zenvonor.accounting.transactions.payment.entities

import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits the no-argument constructor Realm needs; sync
 * holds a SyncStatus ordinal, so reordering that enum would shift what saved values mean.
 */
open class RealmPaymentOnAccount(
    @PrimaryKey
    var id: String = "",
    var sync: Int = SyncStatus.getDefault().ordinal,
    var creationDate: Date = Date(),
    var updateDate: Date = Date(),
    var reference: String = "",
    var amount: Double = 0.0,
    var baseCurrencyAmount: Double = 0.0,
    var exchangeRate: Double = 0.0,
    var currencyCharge: Double = 0.0,
    var currencyCode: String = "",
    var date: String = "",
    var account: RealmAccount? = null,
    var contact: RealmContact? = null,
    var transactionDate: Date = Date()
) : RealmObject()

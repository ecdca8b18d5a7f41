/*
 * Saves other-payment transactions and then advances the cache timestamp for updated other
 * payments. Payments are mapped to Realm transactions, logged and saved through RealmSaver. The
 * newest stored timestamp among transactions of type 0 or 1 is then merged into the
 * UpdatedOtherPayments record, which is written back.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.latestTimestamp
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import app.format.loadCacheTimestamps
import app.format.toRealmCacheTimestamps as toRealm

internal class SaveOtherPaymentsAction(
    private val payments: List<ApiOtherPayment>,
    private val saver: RealmSaver
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        // payments the mapper cannot convert are skipped
        val realmObjects = RealmList<RealmTransaction>()
        // mapNotNull drops every payment for which the mapper returns null, so the saved list may
        // be shorter than the input.
        realmObjects.addAll(payments.mapNotNull { saver.mapper.toRealmOtherPayment(it, realm) })
        logOtherPayments(realmObjects)
        saver.save(realmObjects, realm)

        // Runs after save within the same realm. Sorting by timestamp in descending order and
        // taking the first row gives the newest timestamp of type 0 or 1, or null when no row
        // matches.
        val lastUpdatedId = (realm.loadRealmObject_AsQuery<ApiOtherPayment>()
            .equalTo("type", 0)
            .or()
            .equalTo("type", 1)
            .sort("timestamp", Sort.DESCENDING)
            .findFirst() as RealmTransaction?)
            ?.timestamp
        // latestTimestamp combines the stored UpdatedOtherPayments record with lastUpdatedId,
        // which may be null.
        val latestTimestamp = realm.loadCacheTimestamps(CacheTimestamps.Entity.UpdatedOtherPayments).latestTimestamp(lastUpdatedId)
        realm.insertOrUpdate(latestTimestamp.toRealm())
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveOtherPaymentsAction(payments: List<ApiOtherPayment>, realm: Realm) = SaveOtherPaymentsAction(payments, this).invoke(realm)

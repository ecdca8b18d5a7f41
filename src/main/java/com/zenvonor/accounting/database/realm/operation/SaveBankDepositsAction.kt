/*
 * Stores a batch of API bank deposits and moves the UpdatedDeposits sync timestamp forward, all in
 * the caller's transaction. Deposits are mapped against the same Realm, with null results dropped,
 * and saved. The stored timestamp is then loaded, combined with the incoming deposits and written
 * back.
 */
package com.zenvonor.accounting.database.realm.operation

import android.util.Log
import app.format.loadCacheTimestamps
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.latestDepositTimestamp
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import io.realm.Realm
import io.realm.RealmList
import app.format.toRealmCacheTimestamps

private class SaveBankDepositsAction(
    private val deposits: List<ApiBankDeposit>,
    private val saver: RealmSaver
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        val value = RealmList(*deposits.mapNotNull { saver.mapper.toRealmBankDeposit(it, localRealm) }
            .toTypedArray())
        saver.save(value, localRealm)

        val loadCacheTimestamps =
            localRealm.loadCacheTimestamps(CacheTimestamps.Entity.UpdatedDeposits)
        // The raw API list is passed here, not the mapped one, so deposits the mapper dropped
        // still count toward the latest timestamp.
        val cacheTimestamps = loadCacheTimestamps.latestDepositTimestamp(deposits)

        // copyToRealmOrUpdate replaces any existing row with the same primary key instead of
        // adding a second one.
        localRealm.copyToRealmOrUpdate(cacheTimestamps.toRealmCacheTimestamps())

        // The count is of the incoming deposits, so it includes any that the mapper dropped.
        Log.i("SYNCHRO", "save ${deposits.size} bank deposit(s) - latest=${cacheTimestamps.timestamp}")
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveBankDepositsAction(deposits: List<ApiBankDeposit>, realm: Realm) = SaveBankDepositsAction(deposits, this).invoke(realm)

/*
 * Mirrors the deposit path for bank transfers. Transfers are mapped against the caller's Realm,
 * with nulls dropped, and saved. The stored UpdatedTransfers timestamp is then merged with the
 * incoming transfers and upserted, within the same transaction as the transfers themselves.
 */
package com.zenvonor.accounting.database.realm.operation

import android.util.Log
import app.format.loadCacheTimestamps
import com.zenvonor.accounting.synchronization.entities.CacheTimestamps
import com.zenvonor.accounting.synchronization.entities.latestTransferTimestamp
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import io.realm.Realm
import io.realm.RealmList
import app.format.toRealmCacheTimestamps

private class SaveBankTransfersAction(
    private val transfers: List<ApiBankTransfer>,
    private val saver: RealmSaver
) :
    (Realm) -> Unit {
    override fun invoke(localRealm: Realm) {
        val value = RealmList(*transfers.mapNotNull { saver.mapper.toRealmBankTransfer(it, localRealm) }
            .toTypedArray())
        saver.save(value, localRealm)

        val loadCacheTimestamps =
            localRealm.loadCacheTimestamps(CacheTimestamps.Entity.UpdatedTransfers)
        // Computed from every incoming transfer, including ones that mapped to null. For example,
        // if 3 arrive and 1 is dropped, all 3 still feed the latest timestamp.
        val cacheTimestamps = loadCacheTimestamps.latestTransferTimestamp(transfers)

        // Writes by primary key, so the single timestamp row for this entity kind is overwritten.
        localRealm.copyToRealmOrUpdate(
            cacheTimestamps.toRealmCacheTimestamps()
        )

        // Logs the input size and the timestamp just stored.
        Log.i("SYNCHRO", "save ${transfers.size} bank transfer(s) - latest=${cacheTimestamps.timestamp}")
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun RealmSaver.saveBankTransfersAction(transfers: List<ApiBankTransfer>, realm: Realm) = SaveBankTransfersAction(transfers, this).invoke(realm)

package com.zenvonor.accounting.synchronization.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * The data sync screen's figures: how many money-in (receipts) and money-out (payments)
 * transactions wait to be uploaded.
 */
class DataSyncViewModel : ViewModel() {

    data class SyncCounts(val unsyncedReceipts: Int, val unsyncedPayments: Int)

    val syncCounts = MutableLiveData<SyncCounts>()

    /** Counts the stored transactions whose sync status says they still need uploading. */
    fun loadCounts(config: RealmConfiguration) {
        val realm = Realm.getInstance(config)
        try {
            val pending = realm.where(RealmTransaction::class.java).findAll()
                .filter { SyncStatus.values().getOrNull(it.sync)?.needsSync() == true }
            syncCounts.value = SyncCounts(
                unsyncedReceipts = pending.count { it.transactionTypeId.endsWith("RECEIPT") },
                unsyncedPayments = pending.count { it.transactionTypeId.endsWith("PAYMENT") }
            )
        } finally {
            realm.close()
        }
    }
}

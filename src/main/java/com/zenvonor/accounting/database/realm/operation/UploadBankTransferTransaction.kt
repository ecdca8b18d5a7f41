/*
 * Saves the server's bank transfer into the given Realm, then removes the row under the local
 * transaction's id when that transaction was waiting to be created on the server.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.Transaction
import io.realm.Realm

class UploadBankTransferTransaction(
    private val sync: RealmLocalDataSync,
    private val bankTransfer: ApiBankTransfer,
    private val transaction: Transaction
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.saver.saveBankTransfer(bankTransfer, realm)
        // Any other sync status skips the delete.
        if (transaction.sync == SyncStatus.NEEDS_SYNC_CREATE) {
            sync.deleter.deleteById(transaction.id, ApiBankTransfer::class.java, realm)
        }
    }
}

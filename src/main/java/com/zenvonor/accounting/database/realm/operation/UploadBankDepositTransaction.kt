/*
 * Saves the server's bank deposit into the given Realm, then removes the row under the local
 * transaction's id when that transaction was waiting to be created on the server.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.Transaction
import io.realm.Realm

class UploadBankDepositTransaction(
    private val sync: RealmLocalDataSync,
    private val bankDeposit: ApiBankDeposit,
    private val transaction: Transaction
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        sync.saver.saveBankDeposit(bankDeposit, realm)
        if (transaction.sync == SyncStatus.NEEDS_SYNC_CREATE) {
            sync.deleter.deleteById(transaction.id, ApiBankDeposit::class.java, realm)
        }
    }
}

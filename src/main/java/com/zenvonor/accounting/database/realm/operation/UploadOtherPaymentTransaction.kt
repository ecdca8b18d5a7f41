/*
 * Saves the server's other payment into the given Realm and publishes the saver's return value
 * through response. It removes the local row only when the transaction is pending and awaiting
 * creation.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.synchronization.entities.SyncStatus
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.Transaction
import io.realm.Realm
import kotlin.jvm.internal.Ref

class UploadOtherPaymentTransaction(
    private val response: Ref.ObjectRef<Transaction?>,
    private val sync: RealmLocalDataSync,
    private val apiOtherPayment: ApiOtherPayment,
    private val isPendingTransaction: Boolean,
    private val transaction: Transaction
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        response.element = sync.saver.saveOtherPayment(apiOtherPayment, realm)
        // Both conditions must hold, so a pending transaction with any other sync status keeps its
        // local row.
        if (isPendingTransaction && this.transaction.sync == SyncStatus.NEEDS_SYNC_CREATE) {
            sync.deleter.deleteById(this.transaction.id, ApiOtherPayment::class.java, realm)
        }
    }
}

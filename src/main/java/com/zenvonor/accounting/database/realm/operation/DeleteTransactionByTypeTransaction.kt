/*
 * Deletes a stored transaction by mapping its numeric type to a Realm class. For transactions
 * flagged as pending, it then reports the offline-made deletion to analytics after the delete
 * call.
 */
package com.zenvonor.accounting.database.realm.operation

import com.zenvonor.accounting.transactions.entities.ApiBankDeposit
import com.zenvonor.accounting.transactions.entities.ApiBankTransfer
import com.zenvonor.accounting.transactions.entities.ApiOtherPayment
import com.zenvonor.accounting.transactions.entities.Transaction
import io.realm.Realm

class DeleteTransactionByTypeTransaction(
    private val transaction: Transaction,
    private val sync: RealmLocalDataSync,
    private val isPendingTransaction: Boolean
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        // Types 0 and 1 share ApiOtherPayment, 2 maps to ApiBankTransfer and 3 to ApiBankDeposit;
        // any other value deletes nothing and tracks nothing.
        when (transaction.type) {
            0,
            1 -> {
                sync.deleter.deleteById(transaction.id, ApiOtherPayment::class.java, realm)
                if (isPendingTransaction) {
                    // Analytics fires only when isPendingTransaction is true; for example, a
                    // pending type 2 sends bank_transfer with deleted.
                    sync.analytics.trackItemChangedOfflineUploaded("income_or_expense", "deleted")
                }
            }
            2 -> {
                sync.deleter.deleteById(transaction.id, ApiBankTransfer::class.java, realm)
                if (isPendingTransaction) {
                    sync.analytics.trackItemChangedOfflineUploaded("bank_transfer", "deleted")
                }
            }
            3 -> {
                sync.deleter.deleteById(transaction.id, ApiBankDeposit::class.java, realm)
                if (isPendingTransaction) {
                    sync.analytics.trackItemChangedOfflineUploaded("bank_deposit", "deleted")
                }
            }
            else -> { }
        }
    }
}

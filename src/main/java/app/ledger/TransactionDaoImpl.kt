package app.ledger

import app.format.RealmDtoMapper
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.Transaction
import io.realm.Realm
import io.realm.Sort

/** [TransactionDao] on one Realm instance; results come back as [Transaction] Dtos. */
class TransactionDaoImpl(override val realm: Realm) : TransactionDao {

    /** The contact's transactions, newest first. */
    override fun findByContactId(contactId: String): List<Transaction> =
        RealmDtoMapper.realmListToDtos(
            realm.where(RealmTransaction::class.java)
                .equalTo("contact.id", contactId)
                .sort("transactionDate", Sort.DESCENDING, "updateDate", Sort.DESCENDING)
                .findAll()
        ).filterIsInstance(Transaction::class.java)
}

package app.ledger

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.transactions.entities.Transaction

/** Money transaction lookups against one Realm instance. */
interface TransactionDao : RealmDao {
    fun findByContactId(contactId: String): List<Transaction>
}

package accounts

import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.database.realm.RealmDao

/**
 * The bank accounts stored for the business, as the lists of the app show them.
 */
interface AccountDao : RealmDao {
    fun findAll(): List<Account>
}

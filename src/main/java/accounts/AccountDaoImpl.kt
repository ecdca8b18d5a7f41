package accounts

import app.format.RealmDtoMapper
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.account.entities.RealmAccount
import io.realm.Realm

/**
 * Reads the accounts from the Realm given at construction.
 */
class AccountDaoImpl(override val realm: Realm) : AccountDao {
    override fun findAll(): List<Account> =
        RealmDtoMapper.realmListToDtos(realm.where(RealmAccount::class.java).findAll()).filterIsInstance<Account>()
}

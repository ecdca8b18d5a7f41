package accounts

import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.account.entities.RealmAccount

/**
 * Bank account lookups that the money screens need.
 */
interface AccountsProvider : AccountRepository {
    fun getByTypes(types: List<AccountType.Type>): List<RealmAccount>

    /**
     * At most limit accounts of the type, in display name order.
     */
    fun findAccounts(type: AccountType.Type, limit: Int): List<RealmAccount>

    fun accountsOfType(type: AccountType.Type, limit: Int): List<RealmAccount> = findAccounts(type, limit)
}

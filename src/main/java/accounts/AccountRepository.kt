package accounts

import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.account.entities.RealmAccount

/**
 * Bank account lookups that the payment screen needs.
 */
interface AccountRepository {
    fun getById(id: String): RealmAccount?

    fun findByType(type: AccountType.Type): List<RealmAccount>
}

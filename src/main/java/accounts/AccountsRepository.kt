package accounts

import com.zenvonor.accounting.account.entities.AccountType
import com.zenvonor.accounting.account.entities.RealmAccount
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

/**
 * The bank accounts stored in one Realm instance. Built from a configuration, it opens its own
 * instance, which close() closes.
 */
class AccountsRepository(val realm: Realm) : AccountsProvider {

    constructor(config: RealmConfiguration) : this(Realm.getInstance(config))

    private fun query(): RealmQuery<RealmAccount> = realm.where(RealmAccount::class.java)

    /**
     * Every account, active or not, in display name order.
     */
    val allAccounts: RealmResults<RealmAccount>
        get() = query().sort(DISPLAY_NAME, Sort.ASCENDING).findAllAsync()

    fun getAccountsForStatus(active: Boolean): RealmResults<RealmAccount> =
        query().equalTo(ACTIVE, active).sort(DISPLAY_NAME, Sort.ASCENDING).findAllAsync()

    /**
     * The accounts that lists show: the active ones.
     */
    fun applyAccountFilters(query: RealmQuery<RealmAccount>): RealmQuery<RealmAccount> =
        query.equalTo(ACTIVE, true)

    override fun getById(id: String): RealmAccount? = query().equalTo(ID, id).findFirst()

    override fun findByType(type: AccountType.Type): List<RealmAccount> = getByTypes(listOf(type))

    /**
     * The accounts that can be picked: every active one but those of these types (the forms pass
     * the types they leave out: Stripe, and for a non-cash source also Cash).
     */
    override fun getByTypes(types: List<AccountType.Type>): List<RealmAccount> =
        applyAccountFilters(query())
            .not().`in`(TYPE_ID, types.map { it.name }.toTypedArray())
            .sort(DISPLAY_NAME, Sort.ASCENDING)
            .findAll()

    override fun findAccounts(type: AccountType.Type, limit: Int): List<RealmAccount> =
        applyAccountFilters(query()).equalTo(TYPE_ID, type.name).sort(DISPLAY_NAME, Sort.ASCENDING).findAll().take(limit)

    fun close() {
        realm.close()
    }

    companion object {
        private const val ID = "id"
        private const val ACTIVE = "active"
        private const val DISPLAY_NAME = "displayName"
        private const val TYPE_ID = "accountType.id"
    }
}

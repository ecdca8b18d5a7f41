/*
 * Builds Realm queries over RealmTalreLia rows: a filter query from a TransactionsFilter, a
 * date-range query by income or expense, and a free-text search. Each method starts a fresh query
 * on the repository's realm, adds its conditions in order and sorts before running. The companion
 * constants name the Realm field paths that these queries use.
 */
package payment

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.operation.containsAmount
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.payment.entities.TalreLiaTypeId
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType
import app.transactions.TransactionsFilter
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

/**
 * DAO class used to retrieve and search [RealmTalreLia]s
 */
class TalreLiaRepository : RealmRepository<RealmTalreLia>, TalreLiaSearchDao {

    /**
     * Passes the configuration to RealmRepository; the constructor at the end of the class passes
     * an existing Realm instead.
     */
    constructor(config: RealmConfiguration) : super(config)

    fun findByFilter(filter: TransactionsFilter): RealmResults<RealmTalreLia> {
        // findAllAsync returns at once, and the results stay empty until Realm finishes loading
        // them.
        return buildFilterQuery(filter).findAllAsync()
    }

    fun buildFilterQuery(filter: TransactionsFilter): RealmQuery<RealmTalreLia> {
        val ledgerAccountType = filter.transactionLedgerAccountType
        val accountId = filter.accountId
        val realm = realm
        val payments = realm.where(RealmTalreLia::class.java)
        // ALL adds no type condition. IN matches customer receipts or vendor refunds, and every
        // other filter type matches vendor payments or customer refunds.
        if (ledgerAccountType != TransactionFilterType.ALL) {
            if (ledgerAccountType == TransactionFilterType.IN) {
                // The group keeps the OR between the two types from mixing with the account
                // condition added after it.
                payments.beginGroup()
                payments.equalTo(TRANSACTION_TYPE, TalreLiaTypeId.CUSTOMER_RECEIPT.name)
                payments.or()
                payments.equalTo(TRANSACTION_TYPE, TalreLiaTypeId.VENDOR_REFUND.name)
                payments.endGroup()
            } else {
                payments.beginGroup()
                payments.equalTo(TRANSACTION_TYPE, TalreLiaTypeId.VENDOR_PAYMENT.name)
                payments.or()
                payments.equalTo(TRANSACTION_TYPE, TalreLiaTypeId.CUSTOMER_REFUND.name)
                payments.endGroup()
            }
        }
        if (accountId.isNotEmpty()) {
            // Realm joins conditions with AND by default; the explicit and() appears only after a
            // type group.
            if (ledgerAccountType != TransactionFilterType.ALL) {
                payments.and()
            }
            payments.equalTo(ACCOUNT_ID, accountId)
        }
        payments.sort(DATE, Sort.DESCENDING, UPDATE_DATE, Sort.DESCENDING)
        return payments
    }

    fun findByDateRangeAndType(start: Date?, end: Date?,
                               ledgerAccountType: TransactionTypeEnum): RealmResults<RealmTalreLia> {
        val realm = realm
        val payments = realm.where(RealmTalreLia::class.java)
        payments.greaterThanOrEqualTo(TRANSACTION_DATE, start)
        payments.lessThanOrEqualTo(TRANSACTION_DATE, end)
        // INCOME and EXPENSE use the same type pairs as IN and the other filter types in
        // buildFilterQuery. Any other enum value adds no type condition.
        if (ledgerAccountType == TransactionTypeEnum.INCOME) {
            payments.beginGroup()
            payments.equalTo(TRANSACTION_TYPE, TalreLiaTypeId.CUSTOMER_RECEIPT.name)
            payments.or()
            payments.equalTo(TRANSACTION_TYPE, TalreLiaTypeId.VENDOR_REFUND.name)
            payments.endGroup()
        } else if (ledgerAccountType == TransactionTypeEnum.EXPENSE) {
            payments.beginGroup()
            payments.equalTo(TRANSACTION_TYPE, TalreLiaTypeId.VENDOR_PAYMENT.name)
            payments.or()
            payments.equalTo(TRANSACTION_TYPE, TalreLiaTypeId.CUSTOMER_REFUND.name)
            payments.endGroup()
        }
        // This query sorts by transactionDate alone, with no updateDate tiebreaker.
        payments.sort(TRANSACTION_DATE, Sort.DESCENDING)
        return payments.findAllAsync()
    }

    override fun search(query: String, async: Boolean): RealmResults<RealmTalreLia> {
        // Realm's like treats * as a wildcard, so the text may appear anywhere in the field. For
        // example, "acme" matches a reference "INV-ACME-7" in any case.
        val queryString = "*$query*"
        val realm = realm
        val searchResults = realm.where(RealmTalreLia::class.java)
        searchResults.like(REFERENCE, queryString, Case.INSENSITIVE)
        // The reference, contact company and artefact display name conditions are joined by OR,
        // and the two amount conditions are ORed onto the same chain.
        searchResults.or()
        searchResults.like(CONTACT_NAME, queryString, Case.INSENSITIVE)
        searchResults.or()
        // The path goes through the allocatedArtefacts list, so a row matches when any of its
        // artefacts matches.
        searchResults.like(ALLOCATED_ARTEFACTS.toString() + "." + ARTIFACT_DISPLAY_NAME, queryString,
                Case.INSENSITIVE)
        searchResults.or()
        // containsAmount receives the raw query text, not the wildcard pattern.
        val amountResults = searchResults.containsAmount(AMOUNT, query)
        amountResults.or()
        val allocatedAmountResults = amountResults.containsAmount(ALLOCATED_ARTEFACTS.toString() + "." + AMOUNT,
                query)
        allocatedAmountResults.sort(DATE, Sort.DESCENDING, UPDATE_DATE, Sort.DESCENDING)
        // The async flag chooses between results that load later and results loaded before
        // returning.
        return if (async) allocatedAmountResults.findAllAsync() else allocatedAmountResults.findAll()
    }

    override fun realmClass(): Class<RealmTalreLia> {
        return RealmTalreLia::class.java
    }

    companion object {
        const val REFERENCE = "reference"
        const val DATE = "date"
        const val UPDATE_DATE = "updateDate"
        const val CONTACT_NAME = "contact.company"
        const val ALLOCATED_ARTEFACTS = "allocatedArtefacts"
        const val ARTIFACT_DISPLAY_NAME = "artifactDisplayName"
        const val AMOUNT = "amount"
        const val ACCOUNT_ID = "account.id"
        const val TRANSACTION_TYPE = "transactionType"
        const val TRANSACTION_DATE = "transactionDate"
    }

    constructor(realm: Realm) : super(realm)
}

package app.ledger

import app.contacts.address.AddressPair
import app.data.access.DtoQuery
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount
import org.threeten.bp.LocalDate
import io.realm.RealmResults

interface LedgerAccountRepository : DtoQuery<RealmLedgerAccount> {

    /** Ledger accounts allowed for "Money in" (income) transactions. */
    fun findMoneyInAccounts(): RealmResults<RealmLedgerAccount>

    /** Ledger accounts allowed for "Money out" (expense) transactions. */
    fun findMoneyOutAccounts(): RealmResults<RealmLedgerAccount>

    /** Accounts usable on sales invoices, filtered by the business country and, in Germany, the VAT scope. */
    fun findSalesAccounts(
        businessCountry: Country.Code,
        address: AddressPair? = null,
        isBusiness: Boolean = false,
        includeCIS: Boolean = false,
        date: LocalDate,
    ): RealmResults<RealmLedgerAccount>

    /** Accounts usable on purchase invoices, filtered by the business country and, in Germany, the VAT scope. */
    fun findPurchaseAccounts(
        businessCountry: Country.Code,
        address: AddressPair? = null,
        isBusiness: Boolean = false,
        includeCIS: Boolean = false,
        date: LocalDate,
    ): RealmResults<RealmLedgerAccount>

    /**
     * Default sales account: the business setting, or the first listed account when none is set.
     */
    fun findSalesAccount(
        businessCountry: Country.Code,
        address: AddressPair? = null,
        isBusiness: Boolean = false,
        includeCIS: Boolean = false,
        date: LocalDate,
    ): RealmLedgerAccount?

    fun findPurchaseAccount(
        businessCountry: Country.Code,
        address: AddressPair? = null,
        isBusiness: Boolean = false,
        includeCIS: Boolean = false,
        date: LocalDate,
    ): RealmLedgerAccount?

    /** True if [id] names a ledger account visible for money-in transactions. */
    fun existsMoneyIn(id: String): Boolean

    /** True if [id] names a ledger account visible for money-out transactions. */
    fun existsMoneyOut(id: String): Boolean
}

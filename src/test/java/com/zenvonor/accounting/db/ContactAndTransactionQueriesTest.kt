/*
 * Checks the query methods of ContactsRepository and TransactionsRepository against a Realm file
 * made for each test. One helper builds contacts with a type reference, balance, company and
 * active flag. Another builds transactions and turns a day count into a Date through DAY. Each
 * test stores all its rows in one transaction and then compares the names or ids returned, in
 * order, so the sorting is checked along with the filtering.
 */
package com.zenvonor.accounting.db

import contacts.ContactsRepository
import app.ledger.TransactionsRepository
import app.transactions.TransactionsFilter
import com.zenvonor.accounting.account.entities.RealmAccount
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.RealmContactType
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.screens.filter.TransactionFilterType
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Date
import java.util.UUID

/**
 * The contact and money lists read the store through ContactsRepository and
 * TransactionsRepository: by type, active only, ordered, searched, and by date, type and account.
 */
class ContactAndTransactionQueriesTest {
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun open() {
        config = RealmConfiguration.Builder().name("db-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
    }

    @After
    fun close() {
        realm.close()
        Realm.deleteRealm(config)
    }

    /**
     * Builds an unmanaged contact whose type is a new RealmContactType carrying only its id.
     * insertOrUpdate also upserts linked objects, so contacts of the same type share one stored
     * type row.
     */
    private fun contact(id: String, name: String, type: String, balance: Double = 0.0, company: String = "", active: Boolean = true) =
        RealmContact(id = id, name = name, company = company, balance = balance, isActive = active,
            contactType = RealmContactType(id = type))

    @Test
    fun customersAreListedActiveOnlyByNameOrBalanceAndSearchedAnywhereInTheirFields() {
        realm.executeTransaction { r ->
            r.insertOrUpdate(contact("c1", "Zed", "Customer", balance = 10.0))
            r.insertOrUpdate(contact("c2", "Anna", "Customer", balance = 250.0, company = "Blue Bakery"))
            // c3 is inactive, so every customer listing must leave it out. s1 is a supplier, so
            // its 999.0 balance must not reach the customer ordering.
            r.insertOrUpdate(contact("c3", "Mike", "Customer", active = false))
            r.insertOrUpdate(contact("s1", "Bob", "Supplier", balance = 999.0))
        }
        val repository = ContactsRepository(realm)

        assertEquals(listOf("Anna", "Zed"), repository.getContactsByName("Customer").map { it.name })
        // The two orderings give the same result, for different reasons: c2's balance (250.0) is
        // above c1's (10.0), so balance order here is highest first, while name order is
        // alphabetical.
        assertEquals(listOf("Anna", "Zed"), repository.getContactsByBalance("Customer").map { it.name })
        assertEquals(listOf("Bob"), repository.getContactsByType("Supplier").map { it.name })
        // Case-insensitive, inside the company name; the supplier type is kept apart.
        assertEquals(listOf("Anna"), repository.searchContactsByType("Customer", "bakery", false).map { it.name })
        assertEquals(0, repository.searchContactsByType("Supplier", "bakery", false).size)
    }

    /**
     * The type is stored as the enum's ordinal, and updateDate equals transactionDate. Day 10
     * becomes Date(10 × 86,400,000) = 864,000,000 ms after the epoch.
     */
    private fun transaction(id: String, type: TransactionTypeEnum, day: Long, account: RealmAccount? = null) =
        RealmTransaction(id = id, type = type.ordinal, transactionDate = Date(day * DAY), accountSource = account,
            updateDate = Date(day * DAY))

    @Test
    fun moneyIsFoundByDateRangeAndTypeAndFilteredByAccountNewestFirst() {
        realm.executeTransaction { r ->
            val bank = r.copyToRealmOrUpdate(RealmAccount(id = "bank"))
            r.insertOrUpdate(transaction("t1", TransactionTypeEnum.INCOME, 10, bank))
            r.insertOrUpdate(transaction("t2", TransactionTypeEnum.INCOME, 20))
            r.insertOrUpdate(transaction("t3", TransactionTypeEnum.EXPENSE, 15, bank))
            r.insertOrUpdate(transaction("t4", TransactionTypeEnum.INCOME, 40))
        }
        val repository = TransactionsRepository(realm)

        // For days 5 to 30, t4 (day 40) is out of range and t3 is an expense. That leaves t1 (day
        // 10) and t2 (day 20), returned newest first.
        val income = repository.findByDateRangeAndType(Date(5 * DAY), Date(30 * DAY), TransactionTypeEnum.INCOME)
        assertEquals(listOf("t2", "t1"), income.map { it.id })
        val expenses = repository.findByDateRangeAndType(Date(5 * DAY), Date(30 * DAY), TransactionTypeEnum.EXPENSE)
        assertEquals(listOf("t3"), expenses.map { it.id })

        // The IN filter has no date range, so t4 is included. The account filter takes both types
        // and matches t1 and t3 through the linked account's id, again newest first.
        val moneyIn = repository.buildQuery(TransactionsFilter(TransactionFilterType.IN)).findAll()
        assertEquals(listOf("t4", "t2", "t1"), moneyIn.map { it.id })
        val ofBank = repository.buildQuery(TransactionsFilter(accountId = "bank")).findAll()
        assertEquals(listOf("t3", "t1"), ofBank.map { it.id })
    }

    private companion object {
        /**
         * Milliseconds in one day: 24 × 60 × 60 × 1000.
         */
        const val DAY = 86_400_000L
    }
}

/*
 * Fills a fresh Realm with contacts, sales invoices, an income and an expense transaction and a
 * payment. It then sets GlobalSearchViewModel's query text and reads the searchResults map, one
 * RealmResults per ListType, as the observer receives it. Each test opens its own uniquely named
 * realm file before it runs and closes and deletes that file afterwards.
 */
package com.zenvonor.accounting.overview

import api.impl.SubscriptionAvailability
import app.documents2.ListType
import app.globalsearch.RealmSearchDataSource
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.globalsearch.GlobalSearchViewModel
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmResults
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.UUID

/**
 * The global search looks for the typed text in the stored contacts, documents, money in and out
 * and payments, each list type apart, and a new text replaces the previous results.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun open() {
        // The random UUID in the name keeps every test's data in a separate file.
        config = RealmConfiguration.Builder().name("search-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
    }

    @After
    fun close() {
        realm.close()
        // Closing comes first because Realm refuses to delete a file that still has an open
        // instance.
        Realm.deleteRealm(config)
    }

    @Test
    fun textIsFoundInContactsDocumentsMoneyAndPayments() {
        realm.executeTransaction { r ->
            val acme = r.copyToRealmOrUpdate(RealmContact(id = "c1", name = "Jo Smith", company = "Acme Ltd"))
            r.insertOrUpdate(RealmContact(id = "c2", name = "Bob Baker", company = "Bakery"))
            r.insertOrUpdate(RealmSalesInvoice(id = "i1", invoiceNumber = "SI-7", status = "UNPAID", contact = acme))
            r.insertOrUpdate(RealmSalesInvoice(id = "i2", invoiceNumber = "SI-8", status = "UNPAID", reference = "bread"))
            // The type is stored as the enum's ordinal, and INCOME and EXPENSE are expected to
            // land in the INCOMES and EXPENSES lists.
            r.insertOrUpdate(RealmTransaction(id = "t1", type = TransactionTypeEnum.INCOME.ordinal, reference = "ACME rent"))
            r.insertOrUpdate(RealmTransaction(id = "t2", type = TransactionTypeEnum.EXPENSE.ordinal, reference = "flour"))
            r.insertOrUpdate(RealmTalreLia(id = "p1", reference = "receipt 12", contact = acme))
        }
        val model = GlobalSearchViewModel(
            RealmSearchDataSource(config, false, Country.Code.GB, SubscriptionAvailability, AccountingEdition.ACCOUNTING),
            emptyList(), false)
        var shown: Map<ListType, RealmResults<RealmModel>> = emptyMap()
        // observeForever needs no lifecycle owner, and each emission replaces the whole map held
        // in shown.
        model.searchResults.observeForever { shown = it }

        model.query.value = "acme"
        // Idling the main looper delivers the posted results before the asserts read shown.
        shadowOf(Looper.getMainLooper()).idle()
        // Keeps only the non-empty lists and counts them. "acme" should find contact c1 by
        // company, invoice i1 and payment p1 by contact, and t1 by "ACME rent", which means the
        // match ignores case.
        val found = shown.filterValues { it.isNotEmpty() }.mapValues { (_, results) -> results.size }
        assertEquals(mapOf(ListType.CONTACTS to 1, ListType.SALES_INVOICES to 1, ListType.INCOMES to 1, ListType.PAYMENTS to 1), found)

        // A new query replaces the earlier results. "flour" matches only t2, so EXPENSES is the
        // only non-empty list.
        model.query.value = "flour"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(ListType.EXPENSES), shown.filterValues { it.isNotEmpty() }.keys)
    }
}

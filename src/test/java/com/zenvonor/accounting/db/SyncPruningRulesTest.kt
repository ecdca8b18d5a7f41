/*
 * Checks RealmDeleter's pruning after a download, on Robolectric, against a Realm file made for
 * each test. Each test seeds rows through the test's instance, then runs a deleter built from the
 * configuration with the ids the server still lists. The deletion is committed through a separate
 * instance, so the test's instance is refreshed before the results are read.
 */
package com.zenvonor.accounting.db

import com.zenvonor.accounting.database.realm.operation.RealmDeleter
import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import com.zenvonor.accounting.profile.entities.RealmBusiness
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * What a download removes from the store when the server no longer lists it (not-in queries and
 * deletes, job 7): draft invoices only, with their lines; businesses, keeping one current.
 */
@RunWith(RobolectricTestRunner::class)
class SyncPruningRulesTest {
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun open() {
        // Renamed before any Realm is opened, so every instance in the test belongs to a thread
        // named main.
        Thread.currentThread().name = "main"
        config = RealmConfiguration.Builder().name("prune-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
    }

    @After
    fun close() {
        realm.close()
        Realm.deleteRealm(config)
    }

    /**
     * Each invoice owns one line whose id is the invoice id plus "-line", so the surviving lines
     * show which invoices kept theirs.
     */
    private fun invoice(id: String, status: String) =
        RealmSalesInvoice(id = id, status = status, invoiceLines = RealmList(RealmInvoiceLine(id = "$id-line", parentId = id)))

    @Test
    fun draftsTheServerNoLongerListsAreDeletedWithTheirLinesOthersStay() {
        realm.executeTransaction { r ->
            listOf(invoice("d1", "DRAFT"), invoice("d2", "DRAFT"), invoice("u1", "UNPAID")).forEach { r.copyToRealmOrUpdate(it) }
        }

        // Only d2 is listed. d1 is a draft, so it goes together with its line; u1 is not listed
        // either but stays, because it is not a draft.
        RealmDeleter(config).deleteNonExistentLocalDraftSalesInvoices(listOf("d2"))

        // Brings this instance up to the deleter's commit; without it, the queries below could
        // still see the deleted rows.
        realm.refresh()
        assertEquals(listOf("d2", "u1"), realm.where(RealmSalesInvoice::class.java).findAll().map { it.id }.sorted())
        assertEquals(listOf("d2-line", "u1-line"), realm.where(RealmInvoiceLine::class.java).findAll().map { it.id }.sorted())
    }

    @Test
    fun whenTheCurrentBusinessIsGoneTheOwnedOneBecomesCurrent() {
        realm.executeTransaction { r ->
            r.insertOrUpdate(RealmBusiness(id = "gone", current = true, userRoles = "business_owner"))
            r.insertOrUpdate(RealmBusiness(id = "invited", userRoles = "accountant"))
            // The role string can hold several comma-separated roles. business_owner among them
            // makes this row the new current one once gone is removed, while invited has only
            // accountant.
            r.insertOrUpdate(RealmBusiness(id = "own", userRoles = "system_manager, business_owner"))
        }

        RealmDeleter(config).deleteNonExistentLocalBusinesses(listOf("invited", "own"))

        realm.refresh()
        assertEquals(listOf("invited", "own"), realm.where(RealmBusiness::class.java).findAll().map { it.id }.sorted())
        // queryCurrentBusiness finds the row carrying the current flag; after the deletion that is
        // own.
        assertEquals("own", RealmBusiness.queryCurrentBusiness(realm).findFirst()?.id)
    }
}

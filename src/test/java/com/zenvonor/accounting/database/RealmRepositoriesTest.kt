/*
 * Tests the Realm-backed repositories against a fresh Realm file for each test. Each test writes
 * rows in its own transactions through the shared instance, then builds a repository on that
 * instance or on the configuration and checks what it returns. The teardown needs both the
 * instance and the configuration, so it must close the instance before it deletes the file. Every
 * write uses insertOrUpdate, so storing a primary key again replaces that row instead of failing.
 */
package com.zenvonor.accounting.database

import app.ledger.PaymentMethodRepositoryImpl
import com.zenvonor.accounting.database.realm.operation.RealmLoader
import com.zenvonor.accounting.profile.entities.RealmBusiness
import com.zenvonor.accounting.settings.entities.RealmBusinessSettings
import com.zenvonor.accounting.settings.entities.RealmInvoiceSettings
import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import settings.realm.RealmBusinessSettingsRepository
import settings.realm.RealmInvoiceSettingsRepository
import java.util.UUID

/**
 * The app's repositories store and read entities through Realm: what one instance commits, a
 * repository opened on the same configuration reads; the queries filter, sort and limit as the
 * screens expect.
 */
class RealmRepositoriesTest {
    /**
     * Set in open before each test; close deletes the file through this same configuration, so it
     * must still name the per-test file when the test ends.
     */
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun open() {
        // The random UUID in the file name gives each test its own database, so rows from one test
        // never reach another.
        config = RealmConfiguration.Builder().name("test-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
    }

    @After
    fun close() {
        // Realm.deleteRealm refuses while an instance of the configuration is still open, so the
        // instance is closed first. A repository that opens its own instance from config must be
        // closed inside the test, as the settings test does.
        realm.close()
        Realm.deleteRealm(config)
    }

    /**
     * Writes every (id, display name) pair in a single transaction; a pair whose id is already
     * stored overwrites that row.
     */
    private fun storePaymentMethods(vararg names: Pair<String, String>) = realm.executeTransaction { r ->
        names.forEach { (id, name) -> r.insertOrUpdate(RealmPaymentMethod(id = id, displayAs = name)) }
    }

    @Test
    fun paymentMethodsAreListedByDisplayNameAndFoundByExactId() {
        // Stored out of alphabetical order and out of id order, so the listing below passes only
        // if the repository sorts by display name.
        storePaymentMethods("pm-2" to "Credit card", "pm-1" to "Bank transfer", "pm-3" to "Cash")
        val repository = PaymentMethodRepositoryImpl(realm)

        assertEquals(listOf("Bank transfer", "Cash", "Credit card"), repository.findAllPaymentMethods().map { it.displayAs })
        assertEquals("Cash", repository.getById("pm-3")?.displayAs)
        // Ids match case-sensitively.
        assertNull(repository.getById("PM-3"))
        assertEquals(3, repository.getAll().size)
    }

    @Test
    fun blankIdGivesNoResultsAndAnIdAtMostOne() {
        storePaymentMethods("pm-1" to "Cash", "pm-2" to "Cheque")
        val repository = PaymentMethodRepositoryImpl(realm)

        // A whitespace-only id gives an empty list, not a list holding null. A real id gives a
        // list of at most one element, and its items are nullable, hence the safe call.
        assertTrue(repository.getByIdAsync("  ").isEmpty())
        assertEquals(listOf("Cheque"), repository.getByIdAsync("pm-2").map { it?.displayAs })
    }

    @Test
    fun resultsFollowDeletesAndTellTheirListenerAfterTheCommit() {
        storePaymentMethods("pm-1" to "Cash", "pm-2" to "Cheque")
        val repository = PaymentMethodRepositoryImpl(realm)
        // Realm results are live: this list, read before the delete, shows the delete afterwards
        // without a new query.
        val all = repository.findAllPaymentMethods()
        val seen = mutableListOf<Int>()
        // The assertion below expects exactly one notification, carrying the size after the delete
        // (2 − 1 = 1), and none for the initial load.
        all.addChangeListener { results -> seen.add(results.size) }

        // deleteFromRealm needs an open write transaction, and getById must return the managed
        // row, so the stored object itself is removed.
        realm.executeTransaction { repository.getById("pm-1")!!.deleteFromRealm() }

        assertEquals(listOf("Cheque"), all.map { it.displayAs })
        assertEquals(listOf(1), seen)
        assertNull(repository.getById("pm-1"))
    }

    @Test
    fun settingsRepositoriesReadWhatAnotherInstanceOfTheConfigurationStored() {
        // Built from the configuration rather than the instance, so it holds a Realm of its own
        // and is closed at the end of the test, before the teardown deletes the file.
        val invoiceSettings = RealmInvoiceSettingsRepository(config)
        // Nothing stored: a default instance, never null.
        assertEquals("", invoiceSettings.getInvoiceSettings().id)
        // With nothing stored, the business settings come back as an unmanaged default object, not
        // null.
        assertFalse(RealmBusinessSettingsRepository(realm).getBusinessSettings().isManaged)

        realm.executeTransaction { r ->
            r.insertOrUpdate(RealmInvoiceSettings(id = "settings", defaultNoteOnInvoice = "Thanks"))
            // Two business settings rows exist; the repository still answers with one, whose
            // siretNumber is 123.
            r.insertOrUpdate(RealmBusinessSettings(id = "b1", siretNumber = "123"))
            r.insertOrUpdate(RealmBusinessSettings(id = "b2", siretNumber = "456"))
        }

        // Read through the repository created before the write, so it shows that a commit made on
        // the test's own instance reaches it.
        assertEquals("Thanks", invoiceSettings.getInvoiceSettings().defaultNoteOnInvoice)
        val business = RealmBusinessSettingsRepository(realm)
        assertEquals("123", business.getBusinessSettings().siretNumber)
        // Limited to the single configuration row.
        assertEquals(1, business.findAllSettings().size)
        invoiceSettings.close()
    }

    @Test
    fun otherBusinessesAreThoseThatAreNotTheCurrentOne() {
        realm.executeTransaction { r ->
            r.insertOrUpdate(RealmBusiness(id = "b1", name = "Current", current = true))
            r.insertOrUpdate(RealmBusiness(id = "b2", name = "Second"))
            r.insertOrUpdate(RealmBusiness(id = "b3", name = "Third"))
        }

        // Both sides are sorted, so the check does not depend on the loader's order; b1 is left
        // out because it carries the current flag.
        assertEquals(listOf("b2", "b3"), RealmLoader(config).getOtherBusinesses().map { it.id }.sorted())
    }

    @Test
    fun storingAnIdAgainUpdatesTheRowInsteadOfAddingOne() {
        // Two separate commits with the same id: the second overwrites the first, so one row
        // remains and it holds the New note.
        realm.executeTransaction { it.insertOrUpdate(RealmInvoiceSettings(id = "settings", defaultNoteOnInvoice = "Old")) }
        realm.executeTransaction { it.insertOrUpdate(RealmInvoiceSettings(id = "settings", defaultNoteOnInvoice = "New")) }

        val repository = RealmInvoiceSettingsRepository(realm)
        assertEquals(1, repository.getAll().size)
        assertEquals("New", repository.getInvoiceSettings().defaultNoteOnInvoice)
    }
}

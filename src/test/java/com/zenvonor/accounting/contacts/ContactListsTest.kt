/*
 * Checks the contacts page's view model and the picker's view model against a Realm store seeded
 * with six contacts. Each test gets a fresh, uniquely named Realm, built in store and deleted in
 * close, so runs share no data. Both view models receive the same configuration. Their LiveData is
 * observed forever, and the assertions read the latest list each delivers.
 */
package com.zenvonor.accounting.contacts

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.contacts.entities.RealmContactType
import com.zenvonor.accounting.contacts.screens.list.ContactsViewModel
import com.zenvonor.accounting.contacts.screens.selectcontact.SelectContactViewModel
import com.zenvonor.accounting.country.entities.Country
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The contacts page lists customers and suppliers apart, by name or by balance (job 36), and the
 * picker a form opens searches the contacts of one type (job 39); neither shows the app's own
 * system contacts or inactive ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactListsTest {
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun store() {
        // A random file name keeps each test's Realm apart. deleteRealm in close needs this
        // instance closed first, which is why close calls close before it.
        config = RealmConfiguration.Builder().name("contacts-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
        // Contact types are set by the enum names, the ids the view models filter customers and
        // suppliers by.
        val customer = RealmContactType(id = ContactType.Type.Customer.name)
        val supplier = RealmContactType(id = ContactType.Type.Supplier.name)
        realm.executeTransaction { r ->
            r.insertOrUpdate(RealmContact(id = "1", name = "Zoe Brown", company = "Acme Ltd", balance = 300.0, contactType = customer))
            // This contact has no company; only its e-mail contains acme, which the picker's
            // search still matches.
            r.insertOrUpdate(RealmContact(id = "2", name = "Adam Clark", emailAddress = "adam@acme.example", balance = 250.0, contactType = customer))
            r.insertOrUpdate(RealmContact(id = "3", name = "Mia Stone", balance = 90.0, contactType = customer))
            // A system customer and an inactive one; neither list shows them, so only three of the
            // five customers appear.
            r.insertOrUpdate(RealmContact(id = "4", name = "Cash customer", system = true, contactType = customer))
            r.insertOrUpdate(RealmContact(id = "5", name = "Old Client", isActive = false, contactType = customer))
            r.insertOrUpdate(RealmContact(id = "6", name = "Paper Mill", company = "Acme Paper", contactType = supplier))
        }
    }

    @After
    fun close() {
        realm.close()
        Realm.deleteRealm(config)
    }

    /**
     * The !! fails the test if the LiveData never delivered a value.
     */
    private fun RealmResults<RealmContact>?.names() = this!!.map { it.name }

    @Test
    fun customersAndSuppliersAreListedApartByNameOrByBalance() {
        val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("contacts-test", 0)
        val model = ContactsViewModel(Country.Code.GB, config, preferences)
        var customers: RealmResults<RealmContact>? = null
        // observeForever needs no lifecycle owner, and each new value replaces the variable, so
        // later assertions see the re-sorted list.
        model.customers.observeForever { customers = it }
        var suppliers: RealmResults<RealmContact>? = null
        model.suppliers.observeForever { suppliers = it }

        // By name the three visible customers sort alphabetically. After the switch they sort by
        // balance, highest first: 300, 250, then 90.
        assertEquals(listOf("Adam Clark", "Mia Stone", "Zoe Brown"), customers.names())
        assertEquals(listOf("Paper Mill"), suppliers.names())

        model.switchSortByBalance()
        assertEquals(listOf("Zoe Brown", "Adam Clark", "Mia Stone"), customers.names())
        assertTrue(preferences.getBoolean("sortByAmount", false))
    }

    @Test
    fun thePickerSearchesTheContactsOfItsType() {
        val model = SelectContactViewModel(Country.Code.GB, config)
        val customers = model.getContacts(ContactType.Type.Customer.name)
        var shown: RealmResults<RealmContact>? = null
        customers.observeForever { shown = it }
        assertEquals(listOf("Adam Clark", "Mia Stone", "Zoe Brown"), shown.names())

        // Name, company, reference or e-mail, in any case.
        customers.setQuery("ACME")
        // ACME matches the company of contact 1 and the e-mail of contact 2, case ignored. The
        // supplier with company Acme Paper is left out because this query covers customers only.
        // Results keep name order.
        assertEquals(listOf("Adam Clark", "Zoe Brown"), shown.names())

        val suppliers = model.getContacts(ContactType.Type.Supplier.name)
        // shown is reused, so from here it holds the supplier results.
        suppliers.observeForever { shown = it }
        suppliers.setQuery("acme")
        assertEquals(listOf("Paper Mill"), shown.names())
    }
}

/*
 * Checks that ContactImporter turns the rows served by a fake contacts provider into contacts of
 * the chosen type. PhoneContacts is registered under the contacts authority before the importer is
 * built, so the importer's queries through the application's content resolver land in its query
 * method. The Data query returns the contact rows, and the Phone and StructuredPostal queries
 * return rows keyed by contact id. The test then checks names, details, contact type and the
 * lookup key kept as sourceId.
 */
package com.zenvonor.accounting.contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import androidx.test.core.app.ApplicationProvider
import app.contacts2.ContactImporter
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.emptyAddress
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.profile.entities.Business
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Importing contacts from the phone (job 40) reads the system's contacts provider: every phone
 * contact with a name becomes a contact of the chosen type, with its e-mail, company, first two
 * phone numbers and first postal address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ContactImportTest {

    /** The phone's contacts: Alice has name, e-mail and address rows and a phone, Bob only a company row. */
    class PhoneContacts : ContentProvider() {
        /**
         * Four Data rows for two contacts. Contact id 1 (lookup key a1) has name, e-mail and
         * postal rows and HAS_PHONE_NUMBER 1. Contact id 2 (key b2) has only an organization row
         * and no phone. Each row repeats its contact's key, id and display name, as rows of the
         * Data table do.
         */
        private val data = listOf(
            row("a1", "1", "Alice Smith", StructuredName.CONTENT_ITEM_TYPE, "Alice Smith", "Alice", "Smith", 1),
            row("a1", "1", "Alice Smith", Email.CONTENT_ITEM_TYPE, "alice@example.com", null, null, 1),
            row("a1", "1", "Alice Smith", StructuredPostal.CONTENT_ITEM_TYPE, "1 High Street, Leeds", null, null, 1),
            row("b2", "2", "Bob Jones", Organization.CONTENT_ITEM_TYPE, "Bob Ltd", null, null, 0),
        )

        /**
         * Builds one Data row keyed by Data column names. For a StructuredName row, data1 to data3
         * hold display, given and family name. A projected column missing from the map reads as
         * null when the cursor row is built.
         */
        private fun row(key: String, id: String, name: String, mime: String, d1: String?, d2: String?, d3: String?, phone: Int) =
            mapOf<String, Any?>(
                ContactsContract.Data.LOOKUP_KEY to key, ContactsContract.Data.CONTACT_ID to id,
                ContactsContract.Data.DISPLAY_NAME to name, ContactsContract.Data.MIMETYPE to mime,
                "data1" to d1, "data2" to d2, "data3" to d3, ContactsContract.Data.HAS_PHONE_NUMBER to phone,
            )

        /**
         * Answers by URI. The Phone and StructuredPostal URIs give fixed rows for contact 1 only.
         * Any other URI is treated as the Data query and filtered by the lookup keys in its
         * selection.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            when (uri) {
                Phone.CONTENT_URI -> MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.DATA1)).apply {
                    // Only the first selection argument is checked: "1" yields one number, while
                    // any other value or no arguments gives an empty cursor, so contact 2 gets no
                    // phone.
                    if (args?.first() == "1") addRow(arrayOf("1", "0113 496 0000"))
                }
                StructuredPostal.CONTENT_URI -> MatrixCursor(arrayOf(StructuredPostal.CONTACT_ID, StructuredPostal.POBOX,
                    StructuredPostal.STREET, StructuredPostal.CITY, StructuredPostal.REGION, StructuredPostal.POSTCODE,
                    StructuredPostal.COUNTRY)).apply {
                    // PO box and region are null, so an address built from this row has only
                    // street, city, postcode and country code GB.
                    if (args?.first() == "1") addRow(arrayOf("1", null, "1 High Street", "Leeds", null, "LS1 1AA", "GB"))
                }
                // The chosen contacts' lookup keys come quoted in the selection (IN, or NOT IN for those left out).
                else -> MatrixCursor(projection!!).apply {
                    // Collects every single-quoted value, stopping lazily at the next quote;
                    // "lookup IN ('a1','b2')" gives [a1, b2]. A null or quote-free selection gives
                    // an empty list, and then every row is returned.
                    val keys = Regex("'(.*?)'").findAll(selection.orEmpty()).map { it.groupValues[1] }.toList()
                    // A row passes when its key's membership differs from whether the selection
                    // says NOT IN. With IN ('a1') only a1 rows pass, and with NOT IN ('a1') only
                    // b2 rows. The !! is reached only with a non-empty key list, which needs a
                    // non-null selection. Values are then added in the projection's column order.
                    data.filter { keys.isEmpty() || (it[ContactsContract.Data.LOOKUP_KEY] in keys) != selection!!.contains("NOT IN") }
                        .forEach { r -> addRow(projection.map { r[it] }) }
                }
            }

        /**
         * The provider is only read from; the other overrides report no type, no inserted URI and
         * zero rows changed.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun everyNamedPhoneContactIsReadWithItsDetails() {
        // Must run before the query so the resolver routes ContactsContract.AUTHORITY to
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val business = Business(name = "Shop", website = "", telephone = "", mobile = "", address = emptyAddress(),
            current = true, userRoles = emptyList())
        // Supplier type and a one-entry country list holding GB, the country code the postal row
        // carries.
        val importer = ContactImporter(ContactType.create(ContactType.Type.Supplier), business, Country.Code.GB,
            listOf(Country("GB", name = "United Kingdom")), emptyList(), null)

        val contacts = importer.queryContacts(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, 2, arrayListOf())

        // Contact 2, with only an organization row and no phone, is still read, so a display name
        // alone is enough.
        assertEquals(listOf("Alice Smith", "Bob Jones"), contacts.map { it.name })
        val (alice, bob) = contacts
        assertEquals("alice@example.com", alice.emailAddress)
        // Comes from the Phone URI query, which answers only contact id 1.
        assertEquals("0113 496 0000", alice.phoneNumber)
        assertEquals("1 High Street", alice.mainAddress?.streetOne)
        assertEquals("Leeds", alice.mainAddress?.city)
        assertEquals("GB", alice.mainAddress?.country?.id)
        // sourceId holds the lookup key a1, not the contact id 1.
        assertEquals("a1", alice.sourceId)
        assertEquals("Bob Ltd", bob.company)
        // Compared through the enum name the importer's ContactType was created from.
        assertEquals(ContactType.Type.Supplier.name, bob.contactType.id)
    }
}

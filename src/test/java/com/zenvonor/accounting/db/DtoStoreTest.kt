package com.zenvonor.accounting.db

import app.realm.RealmDataSource
import app.realm.RealmDtoSaver
import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.contacts.entities.Contact
import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.contacts.entities.RealmContact
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.UUID

/**
 * The sync and the forms hand Dtos to the store (RealmDtoSaver) and read them back
 * (RealmDataSource): what is saved comes back field for field, with the sync status that tells
 * the uploader whether the record is still to be sent.
 */
class DtoStoreTest {
    private lateinit var config: RealmConfiguration
    private lateinit var realm: Realm

    @Before
    fun open() {
        config = RealmConfiguration.Builder().name("store-${UUID.randomUUID()}.realm").build()
        realm = Realm.getInstance(config)
    }

    @After
    fun close() {
        realm.close()
        Realm.deleteRealm(config)
    }

    @Test
    fun aSavedContactComesBackWithItsAddressTypeAndPendingStatusAndASecondSaveUpdatesIt() {
        val contact = Contact(
            id = "c1", sync = SyncStatus.NEEDS_SYNC_CREATE, name = "Anna", company = "Blue Bakery",
            currencyCode = "GBP", contactType = ContactType(id = "Customer", displayAs = "Customer"),
            mainAddress = Address(id = "a1", streetOne = "1 High St", city = "Leeds", postCode = "LS1 1AA",
                country = Country(id = "GB", name = "United Kingdom")),
            balance = 12.5
        )
        RealmDtoSaver(realm).save(contact)

        val loaded = RealmDataSource(realm).findDto(Contact::class.java, "c1") as Contact
        assertEquals("Anna", loaded.name)
        assertEquals("Blue Bakery", loaded.company)
        assertEquals("Customer", loaded.contactType.id)
        assertEquals("1 High St", loaded.mainAddress?.streetOne)
        assertEquals("GB", loaded.mainAddress?.country?.id)
        assertEquals(12.5, loaded.balance, 0.0)
        // The uploader creates on the server what is still marked NEEDS_SYNC_CREATE.
        assertEquals(SyncStatus.NEEDS_SYNC_CREATE, loaded.sync)

        RealmDtoSaver(realm).save(loaded.copy(name = "Anna B", sync = SyncStatus.SYNC_SUCCESS))
        assertEquals(1L, realm.where(RealmContact::class.java).count())
        val updated = RealmDataSource(realm).findDto(Contact::class.java, "c1") as Contact
        assertEquals("Anna B", updated.name)
        assertEquals(SyncStatus.SYNC_SUCCESS, updated.sync)
        assertNull(RealmDataSource(realm).findDto(Contact::class.java, "C1"))
    }
}

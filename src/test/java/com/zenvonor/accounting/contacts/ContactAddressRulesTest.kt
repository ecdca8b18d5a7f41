package com.zenvonor.accounting.contacts

import app.contacts.address.AddressStateWarnings
import app.contacts.address.ContactAddressState
import app.contacts.address.EditAddress
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.country.entities.RealmCountry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The contact address form (job 37) saves what the address's country asks for: a picked region
 * of that country (US, Canada), a typed county elsewhere, neither for Spain; and a UK main
 * address with a Northern Ireland postcode gets its warning.
 */
class ContactAddressRulesTest {

    private val ontario = RealmAddressRegion(id = "CA-ON", displayAs = "Ontario")

    @Test
    fun theSavedRegionFollowsTheCountry() {
        val canada = EditAddress(city = "Toronto", county = "typed", region = ontario, country = RealmCountry(id = "CA", name = "Canada"))
        assertEquals("CA-ON", canada.toData().region)
        assertEquals("Ontario", canada.getRegionDisplayName())

        // A region left from another country is not saved with the new one.
        val movedToUs = canada.copy(country = RealmCountry(id = "US", name = "United States"))
        assertEquals("", movedToUs.toData().region)
        assertEquals("", movedToUs.getRegionDisplayName())

        val uk = canada.copy(country = RealmCountry(id = "GB", name = "United Kingdom"))
        assertEquals("typed", uk.toData().region)
        assertEquals("GB", uk.toData().countryId)

        val spain = canada.copy(country = RealmCountry(id = "ES", name = "Spain"))
        assertEquals("", spain.toData().region)
    }

    @Test
    fun aNorthernIrelandPostcodeOfAUkAddressIsPointedOut() {
        val gb = RealmCountry(id = "GB", name = "United Kingdom")
        fun warned(postcode: String, country: RealmCountry) =
            AddressStateWarnings.showUKPostalCodeWarning(ContactAddressState(mainAddress = EditAddress(postalCode = postcode, country = country)))

        assertTrue(warned(" bt1 5GS", gb))
        assertFalse(warned("LS1 1AA", gb))
        assertFalse(warned("BT1 5GS", RealmCountry(id = "IE", name = "Ireland")))
    }
}

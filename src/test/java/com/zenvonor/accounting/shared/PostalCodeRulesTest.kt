package com.zenvonor.accounting.shared

import android.text.SpannableStringBuilder
import app.validation.PostalCodeValidator
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The postal code rule of the address fields (contacts, business details, tax profiles). */
@RunWith(RobolectricTestRunner::class)
class PostalCodeRulesTest {

    @Test
    fun eachCountryHasItsOwnPattern() {
        assertTrue(PostalCodeValidator(Country.Code.FR).isValidPostalCode("75008"))
        assertFalse(PostalCodeValidator(Country.Code.DE).isValidPostalCode("1011"))
        assertFalse(PostalCodeValidator(Country.Code.ES).isValidPostalCode("28A01"))
        assertTrue(PostalCodeValidator(Country.Code.CA).isValidPostalCode("K1A 0B1"))
        // Canadian codes never use D, F, I, O, Q or U, and the letters are upper case.
        assertFalse(PostalCodeValidator(Country.Code.CA).isValidPostalCode("K1D 0B1"))
        assertFalse(PostalCodeValidator(Country.Code.CA).isValidPostalCode("k1a 0b1"))
        // Countries without their own pattern take the general one (at most 10 word characters).
        assertTrue(PostalCodeValidator(Country.Code.GB).isValidPostalCode("SW1A 1AA"))
        assertFalse(PostalCodeValidator(Country.Code.US).isValidPostalCode("12345-6789"))
    }

    @Test
    fun blankPassesUnlessRequiredAndTheMessageSaysWhy() {
        assertEquals(Pair(true, R.string.field_is_invalid), PostalCodeValidator(Country.Code.FR).validate(SpannableStringBuilder("")))
        assertEquals(Pair(false, R.string.field_is_required), PostalCodeValidator(Country.Code.FR, required = true).validate(SpannableStringBuilder(" ")))
        assertEquals(Pair(false, R.string.field_is_invalid), PostalCodeValidator(Country.Code.FR, required = true).validate(SpannableStringBuilder("7500")))
    }

    @Test
    fun theFieldFiltersDropSymbolsAndStopAtTenCharacters() {
        val text = SpannableStringBuilder()
        text.filters = PostalCodeValidator(Country.Code.GB).filters
        // An insertion holding a symbol is dropped whole; letters, digits and spaces pass.
        text.append("SW1A-1AA")
        assertEquals("", text.toString())
        text.append("SW1A 1AA")
        text.append(" 12345")
        assertEquals("SW1A 1AA 1", text.toString())
    }
}

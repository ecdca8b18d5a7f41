/*
 * Checks TaxNumberValidator for FR, DE, ES and GB, plus a null number for IE. isValid answers yes
 * or no, and validate also returns the number as it was checked.
 */
package com.zenvonor.accounting.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.TaxNumberValidator

/**
 * The tax registration screens (France, Germany, Spain, VAT registered) accept a tax number only in
 * its country's format; the country prefix and spaces typed with it are ignored.
 */
class TaxNumberValidatorTest {

    @Test
    fun numbersAreCheckedAgainstTheirCountrysFormat() {
        // French numbers pass with eleven digits whether or not "FR" and spaces come first; ten
        // digits fail.
        assertTrue(TaxNumberValidator("FR").isValid("FR 40 303265045"))
        assertTrue(TaxNumberValidator("FR").isValid("40303265045"))
        assertFalse(TaxNumberValidator("FR").isValid("4030326504"))

        // German numbers need nine digits after the prefix, so eight digits, letters or an empty
        // string fail.
        assertTrue(TaxNumberValidator("DE").isValid("DE136695976"))
        assertFalse(TaxNumberValidator("DE").isValid("13669597"))
        assertFalse(TaxNumberValidator("DE").isValid("ABC695976"))

        // Spanish numbers pass with a letter either before or after eight digits, while seven
        // digits alone fail.
        assertTrue(TaxNumberValidator("ES").isValid("B12345678"))
        assertTrue(TaxNumberValidator("ES").isValid("12345678Z"))
        assertFalse(TaxNumberValidator("ES").isValid("1234567"))

        // "GB 123 4567 89" passes with nine digits once spaces are dropped; eight digits fail.
        assertTrue(TaxNumberValidator("GB").isValid("GB 123 4567 89"))
        assertFalse(TaxNumberValidator("GB").isValid("12345678"))

        assertFalse(TaxNumberValidator("DE").isValid(""))
    }

    @Test
    fun validateReportsTheResultAndTheNumberAsChecked() {
        // The checked number comes back without the prefix, even a lower-case one, and without
        // spaces. A null number is invalid.
        assertEquals(Pair(true, "136695976"), TaxNumberValidator("DE").validate("de 136 695 976"))
        assertEquals(false, TaxNumberValidator("IE").validate(null).first)
    }
}

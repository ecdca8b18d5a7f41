/*
 * Checks the profile's name rules at two points. NameFieldValidator judges a whole value when the
 * form is saved, in a required or an optional form, and CharacterFilters judge each insertion
 * while the user types. The two tests share no state.
 */
package com.zenvonor.accounting.settings

import app.profile.edit.CharacterFilters
import app.profile.edit.NameFieldValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The profile's name fields: while typing, characters outside names (emoji, symbols) are dropped;
 * on saving, a required name must be present and made of name characters only.
 */
class ProfileNameRulesTest {

    @Test
    fun requiredAndOptionalNamesAreCheckedAgainstNameCharacters() {
        // The default constructor gives the required form. Empty and whitespace-only values fail,
        // while accented letters, apostrophes, hyphens, ampersands and periods all pass.
        val required = NameFieldValidator()
        assertFalse(required.isValid(""))
        assertFalse(required.isValid("   "))
        assertTrue(required.isValid("José O'Neil-Smith & Co."))
        assertFalse(required.isValid("Bob \uD83D\uDE00"))
        assertFalse(required.isValid("a<b>"))

        // With required = false an empty value passes, but a value that is present must still hold
        // only name characters, so "#1" fails.
        val optional = NameFieldValidator(required = false)
        assertTrue(optional.isValid(""))
        assertFalse(optional.isValid("#1"))
    }

    @Test
    fun typingFiltersDropTheWholeInsertionWhenOneCharacterIsNotAllowed() {
        // The arguments follow Android's InputFilter.filter(source, start, end, dest, dstart,
        // dend): null keeps the insertion and "" drops all of it. The escaped pair is two chars,
        // so "ab" with it ends at 4 and "x" with it ends at 3.
        assertNull(CharacterFilters.validityFilter.filter("Zoë", 0, 3, null, 0, 0))
        assertEquals("", CharacterFilters.validityFilter.filter("ab\uD83D\uDE00", 0, 4, null, 0, 0))
        assertEquals("", CharacterFilters.symbolFilter.filter("x\uD83D\uDE00", 0, 3, null, 0, 0))
        assertNull(CharacterFilters.symbolFilter.filter("x#y", 0, 3, null, 0, 0))
        assertNull(CharacterFilters.alphanumericSpaceFilter.filter("ab c", 0, 4, null, 0, 0))
        assertEquals("", CharacterFilters.alphanumericFilter.filter("ab-c", 0, 4, null, 0, 0))
    }
}

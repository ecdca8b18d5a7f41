/*
 * Tests the form validators on SpannableStringBuilder text, as fields pass it, and runs under
 * Robolectric so the android.text classes work. Each validator returns a validity flag and a
 * message string id. The id may name a failure even when the flag is true, so only the flag
 * decides.
 */
package app.validation

import android.text.SpannableStringBuilder
import app.validation3.BicValidator
import app.validation3.IbanValidator
import com.zenvonor.accounting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the form fields check their text against before a save. */
@RunWith(RobolectricTestRunner::class)
class FieldValidatorsTest {

    private fun text(value: String) = SpannableStringBuilder(value)

    @Test
    fun emailAcceptsAddressesAndRejectsMalformedOnes() {
        val validator = EmailValidator()
        // Plus tags and multi-part domains pass; a domain without a dot, or a space in the
        // address, fails.
        assertEquals(Pair(true, R.string.field_email_invalid), validator.validate(text("jane.doe+bills@example.co.uk")))
        assertEquals(Pair(false, R.string.field_email_invalid), validator.validate(text("jane.doe@example")))
        assertEquals(Pair(false, R.string.field_email_invalid), validator.validate(text("jane doe@example.com")))
        // The validator alone never makes the field required.
        assertEquals(Pair(true, 0), validator.validate(text("")))
    }

    @Test
    fun ibanNeedsCorrectCheckDigitsAndRespectsRequired() {
        assertTrue(IbanValidator().validate(text("GB82WEST12345698765432")).first)
        // One digit changed: the mod-97 check fails.
        assertEquals(Pair(false, R.string.field_iban_invalid), IbanValidator().validate(text("GB82WEST12345698765433")))
        // For empty text, required changes only the flag; the id is field_is_required either way.
        assertEquals(Pair(true, R.string.field_is_required), IbanValidator(required = false).validate(text("")))
        assertEquals(Pair(false, R.string.field_is_required), IbanValidator(required = true).validate(text("")))
    }

    @Test
    fun bicNamesTheFirstBadSegment() {
        assertTrue(BicValidator().validate(text("DEUTDEFF")).first)
        // Spaces are dropped, so this is the 11-character form with a branch code.
        assertTrue(BicValidator().validate(text("DEUT DE FF 500")).first)
        // The message names the first bad segment: a digit in the four-letter bank code, then in
        // the two-letter country code, then a stray character in the location.
        assertEquals(Pair(false, R.string.field_bic_bank_code_invalid), BicValidator().validate(text("DE1TDEFF")))
        assertEquals(Pair(false, R.string.field_bic_country_code_invalid), BicValidator().validate(text("DEUT1EFF")))
        assertEquals(Pair(false, R.string.field_bic_strange_chars_invalid), BicValidator().validate(text("DEUTDEF!")))
        // A bad branch character gets the generic message, while 9 characters, neither 8 nor 11,
        // get the length message.
        assertEquals(Pair(false, R.string.field_is_invalid), BicValidator().validate(text("DEUTDEFF50!")))
        assertEquals(Pair(false, R.string.field_bic_invalid_length), BicValidator().validate(text("DEUTDEFF5")))
        assertFalse(BicValidator(required = true).validate(text("")).first)
    }
}

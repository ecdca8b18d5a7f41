package com.zenvonor.accounting.shared

import android.text.SpannableStringBuilder
import app.validation2.Alphanumeric14Validator
import app.validation2.Alphanumeric17To50Validator
import com.zenvonor.accounting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The fixed-length registration codes of the tax fields (the e-mail, IBAN and BIC rules are in
 * app.validation.FieldValidatorsTest; what these codes let in is in TextInputFieldTest).
 */
@RunWith(RobolectricTestRunner::class)
class CodeFieldRulesTest {

    private fun text(value: String) = SpannableStringBuilder(value)

    @Test
    fun aCodeHasItsLengthInLettersAndDigitsOrIsLeftBlank() {
        assertTrue(Alphanumeric14Validator().validate(text("AB12345678901C")).first)
        assertEquals(Pair(false, R.string.field_is_invalid), Alphanumeric14Validator().validate(text("AB12345678901")))
        assertFalse(Alphanumeric14Validator().validate(text("AB 12345678901")).first)
        assertTrue(Alphanumeric14Validator().validate(text(" ")).first)
        assertFalse(Alphanumeric17To50Validator().validate(text("A".repeat(16))).first)
        assertTrue(Alphanumeric17To50Validator().validate(text("A".repeat(17))).first)
    }
}

/*
 * Checks the text field of the forms inside an activity: its starred hint, when the required
 * message shows, how a validator sets the input type and filters what gets in, the emoji and
 * length filters, and the attributes read from a layout. Hints are found by walking the view tree
 * to the first TextInputLayout, and the shown texts come from the shared texts helper.
 */
package com.zenvonor.accounting.shared

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.validation.EmailValidator
import app.validation2.Alphanumeric14Validator
import com.google.android.material.textfield.TextInputLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.inputfield.TextInputField
import com.zenvonor.accounting.start.Screens.texts
import com.zenvonor.accounting.start.Screens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The text field of the forms: its hint, its required and validation messages and what it lets in. */
@RunWith(RobolectricTestRunner::class)
class TextInputFieldTest {

    /**
     * A fresh, started activity per test.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // On a form, focus that leaves a field goes on to the next focusable view, not back to the field.
    private fun field(attrs: android.util.AttributeSet? = null) = TextInputField(activity, attrs).also {
        // Sets the field as the content, behind a 1×1 focusable view, and replaces any earlier
        // content.
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(View(activity).apply { isFocusable = true; isFocusableInTouchMode = true }, 1, 1)
            addView(it)
        })
    }

    /**
     * Depth-first search that returns the hint of the first TextInputLayout found, or null when
     * the tree has none.
     */
    private fun hintOf(view: View): CharSequence? = when (view) {
        is TextInputLayout -> view.hint
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { hintOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aRequiredFieldStarsItsHintAndSaysSoOnlyOnceErrorsAreShown() {
        val field = field()
        field.hint = "Name"
        field.required = true
        // Being required adds "*" to the hint; the empty field is in error at once, but the
        // required message stays hidden until showError.
        assertEquals("Name*", hintOf(field).toString())
        assertTrue(field.error)
        assertFalse(texts(field).contains(activity.getString(R.string.field_is_required)))
        field.showError = true
        assertTrue(texts(field).contains(activity.getString(R.string.field_is_required)))
        // Typing any text clears the error and removes the message.
        type(field, "Ana")
        assertFalse(field.error)
        assertFalse(texts(field).contains(activity.getString(R.string.field_is_required)))
    }

    @Test
    fun aValidatorSetsTheRulesAndItsMessageComesFirst() {
        val field = field()
        field.required = true
        field.showError = true
        // Setting the validator also switches the input type to the e-mail variation.
        field.validation = EmailValidator()
        assertEquals(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, field.inputType)
        // A domain without a dot brings up the e-mail message, since required and showError are
        // already on.
        type(field, "ana@example")
        assertTrue(texts(field).contains(activity.getString(R.string.field_email_invalid)))
        type(field, "ana@example.com")
        assertFalse(field.error)

        field.validation = Alphanumeric14Validator()
        // The fourteen-character validator brings its own filters: text with a hyphen is dropped
        // whole, and a sixteen-character code is cut to its first fourteen.
        type(field, "AB-12")
        assertEquals("", field.text)
        type(field, "AB12345678901CDE")
        assertEquals("AB12345678901C", field.text)
    }

    @Test
    fun emojisAreKeptOutUnlessAllowedAndTheLengthLimitStays() {
        val field = field()
        field.maxLength = 5
        // With maxLength 5 and emojis not allowed, text holding an emoji is refused whole, which
        // leaves "".
        type(field, "Hi \uD83D\uDC4B")
        assertEquals("", field.text)
        field.allowEmojis = true
        // "Hi " is 3 chars and the emoji a surrogate pair of 2, so the limit of 5 keeps "Hi " plus
        // the emoji and cuts the rest.
        type(field, "Hi \uD83D\uDC4B there")
        assertEquals("Hi \uD83D\uDC4B", field.text)
    }

    @Test
    fun layoutAttributesReachTheirSettings() {
        // The required attribute stars the hint, and error, errorMessage and showError together
        // show "Taken" under the text "AB".
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.hint, "Reference")
            .addAttribute(android.R.attr.text, "AB")
            .addAttribute(android.R.attr.maxLength, "4")
            .addAttribute(R.attr.required, "true")
            .addAttribute(R.attr.error, "true")
            .addAttribute(R.attr.errorMessage, "Taken")
            .addAttribute(R.attr.showError, "true")
            .addAttribute(R.attr.warningMessage, "Check it")
            .build()
        val field = field(attrs)
        assertEquals("Reference*", hintOf(field).toString())
        assertEquals(listOf("AB", "Taken"), texts(field))
        // With the error cleared, the warning message from the attributes shows in its place,
        // although no warning flag was given.
        field.error = false
        assertEquals(listOf("AB", "Check it"), texts(field))
        // The maxLength attribute cuts six letters to four.
        type(field, "ABCDEF")
        assertEquals("ABCD", field.text)
    }
}

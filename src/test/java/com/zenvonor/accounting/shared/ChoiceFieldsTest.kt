/*
 * Checks the select and switch fields of the forms, each set as the content of a real activity:
 * the select field's starred label, its placeholder, its error state and when its message shows,
 * and the reports the switch gives a checked-change listener.
 */
package com.zenvonor.accounting.shared

import androidx.appcompat.app.AppCompatActivity
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.selectfield.SelectField
import com.zenvonor.accounting.screens.views.switchfield.SwitchField
import com.zenvonor.accounting.start.Screens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The select and switch fields of the forms. */
@RunWith(RobolectricTestRunner::class)
class ChoiceFieldsTest {

    /**
     * A fresh, started activity per test, so each field can be set as its content view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun anEmptyRequiredSelectionIsAnErrorShownOnlyWhenAsked() {
        val field = SelectField(activity, null).also { activity.setContentView(it) }
        field.label = "Account"
        field.required = true
        field.errorMessage = "Pick an account"
        // Being required adds "*" to the label, and the select placeholder shows while the field
        // is empty; error is already true here, but its message stays hidden.
        assertEquals(listOf("Account*", activity.getString(R.string.select)), texts(field))
        assertTrue(field.error)
        field.showError = true
        // Once showError is on, the message is expected first, ahead of the label and the
        // placeholder.
        assertEquals(listOf("Pick an account", "Account*", activity.getString(R.string.select)), texts(field))
        field.text = "Current account"
        // Setting text clears the error, removes the message and replaces the placeholder.
        assertFalse(field.error)
        assertEquals(listOf("Account*", "Current account"), texts(field))
    }

    @Test
    fun theSwitchTellsTheListenerSetAfterItWasBuilt() {
        val field = SwitchField(activity, null).also { activity.setContentView(it) }
        val heard = mutableListOf<Boolean>()
        // The listener is set after construction; both the click, which turns the switch on, and
        // the later checked = false are expected to reach it, in that order.
        field.onCheckedChangeListener = android.widget.CompoundButton.OnCheckedChangeListener { _, checked -> heard += checked }
        field.switchView.performClick()
        field.checked = false
        assertEquals(listOf(true, false), heard)
    }
}

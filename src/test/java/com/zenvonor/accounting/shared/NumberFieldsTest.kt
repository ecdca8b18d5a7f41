package com.zenvonor.accounting.shared

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.discountfield.DiscountField
import com.zenvonor.accounting.screens.views.numberfield.NumberField
import com.zenvonor.accounting.start.Screens.texts
import com.zenvonor.accounting.start.Screens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The number, amount and discount fields of the forms: what typing leaves in them and what they show. */
@RunWith(RobolectricTestRunner::class)
class NumberFieldsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    // On a form, focus that leaves a field goes on to the next focusable view, not back to the field.
    private fun <T : View> shown(view: T): T = view.also {
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(View(activity).apply { isFocusable = true; isFocusableInTouchMode = true }, 1, 1)
            addView(it)
        })
    }

    private fun boxes(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { boxes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typingKeepsTwoDecimalsAndTheLimitsAndShowsTheValueFormatted() {
        val field = shown(NumberField(activity, null))
        val box = boxes(field).single()
        type(field, "12.345")
        assertEquals(12.34, field.value, 0.0)
        assertEquals("12.34", box.text.toString())
        type(field, "123456789")
        assertEquals("99999999.00", box.text.toString())
        field.minValue = 1.0
        type(field, "")
        assertEquals(1.0, field.value, 0.0)

        // While typing, a trailing separator or zeros stay as typed.
        box.requestFocus()
        box.setText("3.")
        assertEquals("3.", box.text.toString())
        box.setText("1.50")
        assertEquals("1.50", box.text.toString())
        assertEquals(1.5, field.value, 0.0)
    }

    @Test
    fun theInputTypeDecidesWhichCharactersGetIn() {
        val field = shown(NumberField(activity, null))
        val box = boxes(field).single()
        field.inputType = InputType.TYPE_CLASS_NUMBER
        type(field, "7")
        type(field, "4.5")
        assertEquals(0.0, field.value, 0.0)
        type(field, "7")
        assertEquals("7", box.text.toString())

        field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        box.requestFocus()
        box.setText("-")
        assertEquals("-", box.text.toString())
        box.setText("-2.5")
        assertEquals(-2.5, field.value, 0.0)
    }

    @Test
    fun layoutAttributesReachTheirSettings() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.label, "Amount")
            .addAttribute(R.attr.required, "true")
            .addAttribute(R.attr.prefix, "£")
            .addAttribute(R.attr.maxValue, "100")
            .addAttribute(R.attr.value, "5")
            .addAttribute(R.attr.errorMessage, "Too much")
            .addAttribute(R.attr.error, "true")
            .addAttribute(R.attr.showError, "true")
            .build()
        val field = shown(NumberField(activity, attrs))
        assertEquals(setOf("Amount*", "£", "5.00", "Too much"), texts(field).toSet())
        type(field, "500")
        assertEquals(100.0, field.value, 0.0)
    }

    @Test
    fun errorShowsOnlyWithItsMessageAndShowErrorAndBeatsAWarning() {
        val field = shown(NumberField(activity, null))
        field.warning = true
        field.warningMessage = "Check the amount"
        field.error = true
        field.errorMessage = "Amount is too high"
        assertEquals(listOf("Check the amount"), texts(field).filter { it.contains("mount") })
        field.showError = true
        assertEquals(listOf("Amount is too high"), texts(field).filter { it.contains("mount") })
    }

    @Test
    fun discountAmountAndPercentageFollowEachOtherOnTheTotal() {
        val field = shown(DiscountField(activity, null))
        val (amountBox, percentageBox) = boxes(field)
        field.total = 250.0
        type(percentageBox, "12.5")
        assertEquals(31.25, field.discount, 0.0)
        type(amountBox, "50")
        assertEquals(20.0, field.percentage, 0.0)

        field.error = true
        field.showError = true
        assertTrue(texts(field).toString(), texts(field).contains(activity.getString(R.string.field_discount_greater_than_amount, "£250.00")))
    }
}

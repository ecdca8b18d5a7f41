/*
 * Checks the filter bar: the joined filter names, the fallback text for an empty list, the wording
 * of the result count, and that only a click on the close button reaches the listener set on the
 * bar.
 */
package com.zenvonor.accounting.shared

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.legacy.ActiveFiltersView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bar above the transactions and documents lists that names the active filters. */
@RunWith(RobolectricTestRunner::class)
class ActiveFiltersViewTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own view, with no filters
     * or listener carried over from another test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val view = ActiveFiltersView(context, null)
    /**
     * Reads the shown text of a child found by id; a missing id throws when its text is read
     * instead of failing an assertion.
     */
    private fun textOf(id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun everyFilterButTheLastTakesTheSeparatorAndNoFilterSaysSo() {
        // The format is applied to each name but the last, so with "%s, " the three names give
        // "Unpaid, " + "This month, " + "Sales".
        view.setBasicWordsSeparatorFormat("%s, ")
        view.updateFiltersText(listOf("Unpaid", "This month", "Sales"))
        assertEquals("Unpaid, This month, Sales", textOf(R.id.transaction_active_filters_text))

        // An empty list does not leave the text blank: the error string resource is expected in
        // its place.
        view.updateFiltersText(emptyList())
        assertEquals(context.getString(R.string.transactions_active_filter_error), textOf(R.id.transaction_active_filters_text))
    }

    @Test
    fun resultCountHasItsOwnWordingForZero() {
        // Zero is checked against its own string, while 3 is checked against the plural resource,
        // with 3 passed as both the quantity and the format argument.
        view.setResultsNumber(0)
        assertEquals(context.getString(R.string.transactions_filters_results_zero), textOf(R.id.transaction_active_filters_results))
        view.setResultsNumber(3)
        assertEquals(context.resources.getQuantityString(R.plurals.transactions_filters_results, 3, 3),
            textOf(R.id.transaction_active_filters_results))
    }

    @Test
    fun onlyTheCloseButtonClearsTheFilters() {
        var cleared = false
        // The listener is set on the bar itself, yet a click on the bar must not call it; only the
        // close button's click is expected to.
        view.setOnClickListener { cleared = true }
        view.performClick()
        assertFalse(cleared)
        view.findViewById<android.view.View>(R.id.transaction_active_filters_close_btn).performClick()
        assertTrue(cleared)
    }
}

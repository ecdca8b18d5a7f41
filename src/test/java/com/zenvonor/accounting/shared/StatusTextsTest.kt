/*
 * Checks which status string resource a document type gets under different default locales, and
 * the text the offline bar builds from the stored time of the last successful update. The After
 * method puts back the default locale read when the instance was made. A new bar is built for each
 * stored time, so each one reads the value just written.
 */
package com.zenvonor.accounting.shared

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.util.getPaidStatusResId
import app.util.getSentResId
import com.zenvonor.accounting.R
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.screens.views.status.OfflineStatusBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The status words of documents and the offline bar's "last updated" text. */
@RunWith(RobolectricTestRunner::class)
class StatusTextsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Taken before any test changes it, so restoreLocale can put it back.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun aStatusTakesTheGenderOfTheDocumentsNameInTheDeviceLanguage() {
        // Under French, credit notes are expected to take the masculine word and invoices and
        // estimates the feminine; under Canadian French a purchase credit note takes the feminine.
        Locale.setDefault(Locale.FRANCE)
        assertEquals(R.string.sent_masc, getSentResId(DocumentType.SALES_CREDIT_NOTE))
        assertEquals(R.string.sent_fem, getSentResId(DocumentType.SALES_INVOICE))
        assertEquals(R.string.paid_status_fem, getPaidStatusResId(DocumentType.SALES_ESTIMATE))
        Locale.setDefault(Locale.CANADA_FRENCH)
        assertEquals(R.string.sent_fem, getSentResId(DocumentType.PURCHASE_CREDIT_NOTE))
        // Spanish is set by language and country, and here the estimate's paid word is masculine
        // and the quote's sent word masculine.
        Locale.setDefault(Locale("es", "ES"))
        assertEquals(R.string.paid_status_masc, getPaidStatusResId(DocumentType.SALES_ESTIMATE))
        assertEquals(R.string.sent_masc, getSentResId(DocumentType.QUOTE))
    }

    @Test
    fun theOfflineBarSaysWhenTheLastUpdateWas() {
        // The bar's preferences file, written to directly so each call can set the update time.
        val prefs = context.getSharedPreferences("xYBvVnqC5n", Context.MODE_PRIVATE)
        fun shownAfter(updated: Long): String {
            // No business is signed in here: the bar reads the update time kept under an empty id.
            prefs.edit().putLong("lastSuccessfulUpdate_", updated).commit()
            // commit() writes before the bar is built, and a new bar on each call reads the value
            // afresh; it is made visible before its text is read.
            return OfflineStatusBar(context, null).apply { visibility = View.VISIBLE }.text.toString()
        }
        // A stored 0 gives the plain offline text, with no time in it.
        assertEquals(context.getString(R.string.sync_status_offline), shownAfter(0L))
        val now = System.currentTimeMillis()
        // A time from today shows as hours and minutes with the 24-hour "HH:mm" pattern in the
        // default locale.
        assertEquals(context.getString(R.string.sync_status_today_time, SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(now))), shownAfter(now))
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        // A time 24 hours back reads as yesterday; one three days back shows the month name and
        // the day.
        assertEquals(context.getString(R.string.sync_status_yesterday), shownAfter(now - day))
        assertEquals(context.getString(R.string.sync_status_date, SimpleDateFormat("MMMM d", Locale.getDefault()).format(Date(now - 3 * day))),
            shownAfter(now - 3 * day))
    }
}

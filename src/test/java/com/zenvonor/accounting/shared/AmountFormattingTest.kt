/*
 * Checks amounts formatted under changing default locales: how the amount view splits its text
 * into a medium-face whole part and the rest, which currency is used when none is given, and which
 * language tag a country offers. Tests change the JVM default locale, and the After method puts
 * back the one read when the instance was made, so later tests see the device's locale.
 */
package com.zenvonor.accounting.shared

import android.text.Spanned
import androidx.test.core.app.ApplicationProvider
import app.util.getValidLocale
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.views.legacy.CurrencyTextView
import display.CurrencyFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.text.TypefaceTextSpan
import java.util.Locale

/** Amounts as the amount views show them, in the device's language. */
@RunWith(RobolectricTestRunner::class)
class AmountFormattingTest {

    /**
     * Read when the instance is made, before any test changes it, so restoreLocale can put it
     * back.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    /**
     * Expects exactly one TypefaceTextSpan, since single() throws on none or several, and returns
     * the substring it covers.
     */
    private fun boldPart(view: CurrencyTextView): String {
        val text = view.text as Spanned
        val span = text.getSpans(0, text.length, TypefaceTextSpan::class.java).single()
        return text.substring(text.getSpanStart(span), text.getSpanEnd(span))
    }

    @Test
    fun theWholePartUpToTheLastSeparatorIsSetInTheMediumFace() {
        val view = CurrencyTextView(ApplicationProvider.getApplicationContext(), null)
        // The locale is set after the view is made, so the format follows the default at the time
        // of setAmount: 1234.5 under UK gives "£1,234.50", and the span covers "£1,234", stopping
        // before ".50".
        Locale.setDefault(Locale.UK)
        view.setAmount(1234.5, "GBP", Country.Code.GB)
        assertEquals("£1,234.50", view.text.toString())
        assertEquals("£1,234", boldPart(view))
        Locale.setDefault(Locale.GERMANY)
        view.setAmount(1234.5, "EUR", Country.Code.DE)
        // With German separators the bold part is expected to be "1.234", ending before the
        // decimal comma.
        assertEquals("1.234", boldPart(view))

        // With the currency style off the view holds plain text, not a Spanned.
        view.setApplyCurrencyStyle(false)
        view.setAmount(3.0, "EUR", Country.Code.DE)
        assertEquals(false, view.text is Spanned)
    }

    @Test
    fun withoutACurrencyTheCountryGivesItWhenTheDeviceLocaleHasNone() {
        Locale.setDefault(Locale.FRENCH)
        // With a null currency and a French device, the result must match France's currency passed
        // in explicitly; under en-CA the device locale's currency is used instead, giving "$5.00"
        // even for France.
        assertEquals(CurrencyFormatter.formatCurrency(5.0, "EUR", Country.Code.FR), CurrencyFormatter.formatCurrency(5.0, null, Country.Code.FR))
        Locale.setDefault(Locale("en", "CA"))
        assertEquals("$5.00", CurrencyFormatter.formatCurrency(5.0, null, Country.Code.FR))
    }

    @Test
    fun aCountryOffersTheDeviceLanguageOnlyWhenItSupportsIt() {
        Locale.setDefault(Locale.FRENCH)
        // With a French device Canada offers "fr-CA"; with a German one it falls back to "en-CA";
        // Germany with false and a German device gives the bare "de".
        assertEquals("fr-CA", getValidLocale(Country.Code.CA, true))
        Locale.setDefault(Locale.GERMAN)
        assertEquals("en-CA", getValidLocale(Country.Code.CA, true))
        assertEquals("de", getValidLocale(Country.Code.DE, false))
    }
}

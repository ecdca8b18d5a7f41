/*
 * Formats amounts as currency text, picking a currency and a locale for the number style.
 * formatCurrency uses the given ISO code with the default locale, or falls back to
 * resolveCurrencyLocale, which tries three locale choices in turn. formatCurrencyWithRate appends
 * a rate to the formatted amount.
 */
package display

import android.util.Log
import app.util.LocaleHelper
import com.zenvonor.accounting.country.entities.Country
import app.analytics.DateFormatter
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyFormatter {

	private val parenOpenPattern = "[(]".toRegex()
	private val parenClosePattern = "[)]".toRegex()

	/**
	 * An ISO code, when given, always wins over the country, and Currency.getInstance throws
	 * IllegalArgumentException for an unknown code. Negative amounts shown in parentheses become a
	 * leading minus, for example "($12.50)" becomes "-$12.50".
	 */
	@JvmStatic
	fun formatCurrency(value: Double, currencyIso: String?, countryCode: Country.Code): String {
		val (currency, locale) =
			if (!currencyIso.isNullOrEmpty()) Pair(Currency.getInstance(currencyIso), Locale.getDefault())
			else resolveCurrencyLocale(countryCode)

		val currencyFormat = NumberFormat.getCurrencyInstance(locale)
		currencyFormat.currency = currency
		return currencyFormat.format(value).replace(parenOpenPattern, "-").replace(parenClosePattern, "")
	}

	/**
	 * The first choice is the default locale. The second is the default language with
	 * countryCode.name as the region. The third is the country's first listed language. Each later
	 * step runs only while currency is still null.
	 */
	fun resolveCurrencyLocale(countryCode: Country.Code): Pair<Currency, Locale> {
		var currentLocale: Locale? = null
		var currency: Currency? = null
		// Currency.getInstance(Locale) throws when the locale has no supported country, for
		// example a language-only locale, so this step is caught.
		try {
			currency = Currency.getInstance(Locale.getDefault())
			currentLocale = Locale.getDefault()
		} catch (e: Exception) {
			Log.d(CurrencyFormatter::class.java.simpleName, "Invalid locale for currency ${Locale.getDefault()}")
		}

		if (currency == null) {
			try {
				currentLocale = Locale(Locale.getDefault().language, countryCode.name)
				currency = Currency.getInstance(currentLocale)
			} catch (_: Exception) {
			}
		}

		// Fall back to the first language of the country
		if (currency == null) {
			currentLocale = Locale(LocaleHelper.getLanguagesForCountry(countryCode)[0], countryCode.name)
			currency = Currency.getInstance(currentLocale)
		}

		return Pair(currency!!, currentLocale!!)
	}

	/**
	 * Gives the amount, then " @ ", then the rate as DateFormatter.formatNumber renders it.
	 */
	fun formatCurrencyWithRate(value: Double, rate: Double, currencyIso: String?, countryCode: Country.Code): String =
		"${formatCurrency(value, currencyIso, countryCode)} @ ${DateFormatter.formatNumber(rate)}"

}

package app.vat

import com.zenvonor.accounting.country.entities.vatCountryList
import org.threeten.bp.LocalDate

/**
 * Helpers for VAT country rules that change after the transition end date of 31 December 2020.
 */
object VatCountryRules {
	private val transitionEndDate = LocalDate.of(2020, 12, 31)
	private val vatCountries = vatCountryList
	/**
	 * GB counts as a VAT country only for dates after the transition.
	 */
	private val vatCountriesWithGb = vatCountries + "GB"

	//Checks whether the country code counts as a VAT country on the given date
	fun String.isVatCountry(date: LocalDate): Boolean {
		return when {
			isAfterTransition(date) -> this in vatCountriesWithGb
			else -> this in vatCountries
		}
	}

	@JvmName("isVatCountryCode")
	fun isVatCountry(countryCode: String, date: LocalDate): Boolean = countryCode.isVatCountry(date)

	fun String.isNorthernIrelandCode(): Boolean {
		// Matches case-insensitively, so both "bt1" and "BT1" count.
		return startsWith("BT", ignoreCase = true)
	}

	fun isAfterTransition(date: LocalDate): Boolean {
		return date.isAfter(transitionEndDate)
	}

	/**
	 * The exact complement of isAfterTransition, so every date falls in one period only.
	 */
	fun isBeforeTransition(date: LocalDate): Boolean {
		return !isAfterTransition(date)
	}

	/** Until the transition ended, the UK traded inside the EU's VAT area. */
	fun isUkTransition(date: LocalDate): Boolean = isBeforeTransition(date)

	/** UK VAT rules apply to a GB business once the transition ended. */
	fun appliesUkRules(countryCode: String, date: LocalDate): Boolean = countryCode == "GB" && isAfterTransition(date)
}

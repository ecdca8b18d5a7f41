/*
 * Pairs a main and a shipping address and answers country and VAT questions about whichever one
 * addressFor picks for the app's country.
 */
package app.contacts.address

import app.vat.VatCountryRules
import com.zenvonor.accounting.country.entities.Country
import org.threeten.bp.LocalDate
import java.io.Serializable

data class AddressPair(
	@JvmField var mainAddress: AddressData,
	var shippingAddress: AddressData
): Serializable {

	fun countryId(appCountry: Country.Code): String =
			addressFor(appCountry).countryId

	fun isVatCountry(appCountry: Country.Code, date: LocalDate): Boolean =
			VatCountryRules.isVatCountry(addressFor(appCountry).countryId, date)

	fun isInCountry(appCountry: Country.Code): Boolean =
			addressFor(appCountry).countryId == appCountry.name

	fun hasValidUkPostcode(appCountry: Country.Code): Boolean =
			addressFor(appCountry).run {
				// True only for a GB address whose postcode the VAT rules treat as a Northern
				// Ireland code.
				countryId == Country.Code.GB.name && with(VatCountryRules) { postcode.isNorthernIrelandCode() }
			}

	/**
	 * Only a Canadian app uses the shipping address, and only when it passes lenient validation;
	 * every other app country gets the main address.
	 */
	fun addressFor(appCountryCode: Country.Code): AddressData =
			@Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
			when (appCountryCode) {
				Country.Code.CA -> {
					if ( shippingAddress.isValid(true) ) shippingAddress
					else mainAddress
				}
				else -> mainAddress
			}
}

package app.vat

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.Country.Code.*
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId
import com.zenvonor.accounting.documents.entities.EuGoodsServicesTypeId.*
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * Helpers for determining whether reverse charge applies. The contact's country must differ from the business country
 * and the document date must be after 30 June 2021.
 */
object EuReverseChargeRules {
	private val euGoodsDeadline = LocalDate.of(2021, Month.JUNE, 30)

	fun isReverseCharge(
			isBusinessRegistered: Boolean,
			isEuSupplier: Boolean,
			businessCountryCode: Country.Code,
			isVatExempt: Boolean,
			contactCountryCode: String,
			isTaxRegistered: Boolean,
			documentDate: LocalDate
	): Boolean {

		// The checks are lambdas, so with && below each one runs only if the earlier checks
		// passed.
		val checkEuTax = { isBusinessRegistered && isEuSupplier && !isVatExempt }
		val checkForEuTaxCountry = { with(VatCountryRules) { contactCountryCode.isVatCountry(documentDate) } || isTaxRegistered }
		// Compares against the enum constant's name, so the contact code must use the same
		// spelling, for example "GB".
		val checkForEuOrNotTaxableCountries = { contactCountryCode != businessCountryCode.name && documentDate.isAfter(euGoodsDeadline) }

		return checkEuTax() && checkForEuTaxCountry() && checkForEuOrNotTaxableCountries()
	}

	/**
	 * Determines whether goods or services are taxable for the given business country.
	 * Always false when the business is not an EU supplier or is VAT exempt.
	 */
	fun isTaxableInEu(
			businessCountryCode: Country.Code,
			isTaxRegistered: Boolean,
			isEuSupplier: Boolean,
			isServicesTaxable: Boolean,
			isZeroRated: Boolean,
			goodsServices: EuGoodsServicesTypeId,
			isVatExempt: Boolean
	): Boolean {
		return when {
			isEuSupplier && !isVatExempt -> {
				when (businessCountryCode) {
					GB -> when (goodsServices) {
						GOODS -> isTaxRegistered or isZeroRated
						SERVICES -> isServicesTaxable
					}
					IE, FR, ES -> when (goodsServices) {
						GOODS -> true
						SERVICES -> isServicesTaxable
					}
					// The when covers every country code, so adding a new code forces a decision
					// here.
					DE, CA, US, OTHER -> false
				}
			}
			else -> false
		}
	}

	fun isGoodsTaxable(businessCountryCode: Country.Code, isRegistered: Boolean, isSupplier: Boolean, isZeroRated: Boolean, isVatExempt: Boolean): Boolean {
		// The services flag is passed as false, but the GOODS branch never reads it.
		return isTaxableInEu(businessCountryCode, isRegistered, isSupplier, false, isZeroRated, GOODS, isVatExempt)
	}

	private val ossStart = LocalDate.of(2021, Month.JULY, 1)

	/**
	 * Destination VAT (the EU one-stop shop, from 1 July 2021) applies to a sale by a business that
	 * chose it, to a contact not VAT registered in another EU VAT country. An EU business or one in
	 * Northern Ireland can use it; a Northern Ireland contact counts as an EU one.
	 */
	fun isDestinationVat(
			hasDestinationVat: Boolean,
			isSales: Boolean,
			businessCountry: Country.Code,
			contactIsVatRegistered: Boolean,
			contactCountry: String?,
			contactIsNorthernIreland: Boolean,
			documentDateEu: LocalDate
	): Boolean {
		if (!hasDestinationVat || !isSales || contactIsVatRegistered || contactCountry == null) return false
		if (documentDateEu.isBefore(ossStart)) return false
		val contactInEu = contactIsNorthernIreland || contactCountry != GB.name && VatCountryRules.isVatCountry(contactCountry, documentDateEu)
		return contactInEu && contactCountry != businessCountry.name
	}

	/**
	 * Whether a line takes the destination country's rates: only when destination VAT applies and
	 * its rates are in use; goods when they are sent to the customer's country (a GB business only
	 * from Northern Ireland), services when the service is sold through the one-stop shop.
	 */
	fun isTaxableInEU(
			businessCountry: Country.Code,
			isNorthernIreland: Boolean,
			needsDestinationVat: Boolean,
			serviceOss: Boolean,
			destinationVatConsignment: Boolean,
			euGoodsServicesTypeId: EuGoodsServicesTypeId,
			destinationVatRateNotInUse: Boolean
	): Boolean {
		if (!needsDestinationVat || destinationVatRateNotInUse) return false
		return when (euGoodsServicesTypeId) {
			GOODS -> destinationVatConsignment && (businessCountry != GB || isNorthernIreland)
			SERVICES -> serviceOss
		}
	}
}

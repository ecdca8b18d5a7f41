package app.contacts.address

import app.vat.VatCountryRules.isNorthernIrelandCode
import com.zenvonor.accounting.country.entities.Country

/**
 * Warnings shown on the address form: a UK main address with a Northern Ireland postcode is taxed
 * under the Northern Ireland rules, so the form points it out.
 */
object AddressStateWarnings {
  fun showUKPostalCodeWarning(state: ContactAddressState): Boolean =
    state.mainAddress.countryCode == Country.Code.GB && state.mainAddress.postalCode.trim().isNorthernIrelandCode()
}

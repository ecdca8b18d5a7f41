package app.contacts.address

import com.zenvonor.accounting.country.entities.Country

/**
 * Warnings shown on the address form. Northern Ireland postcodes begin with "BT"; a UK main
 * address there is taxed under the Northern Ireland rules, so the form points it out.
 */
object AddressStateWarnings {
  fun showUKPostalCodeWarning(state: ContactAddressState): Boolean =
    state.mainAddress.countryCode == Country.Code.GB &&
      state.mainAddress.postalCode.trim().uppercase().startsWith("BT")
}

/*
 * Groups what address state is built from: the country and region repositories, any existing
 * address pair, a default country code and a region-picker flag.
 */
package app.contacts.address

import app.countries.CountryRepository
import com.zenvonor.accounting.country.entities.Country
import server.Refreshable
import app.regions.AddressRegionRepository

interface AddressResources : Refreshable {
  val countryRepository: CountryRepository
  val addresses: AddressPair?
  val countryCode: Country.Code
  val addressRegionRepository: AddressRegionRepository
  val isRegionPickerEnabled: Boolean
}

/*
 * Holds one editable address and converts it to and from AddressData. The input kind for the
 * country decides the region's form: a picked region object, free county text, or nothing. toData
 * and fromData apply that choice in opposite directions. A picked region is kept only while its id
 * begins with the country id.
 */
package app.contacts.address

import app.attachment.FieldInputKind
import app.attachment.addCountryPrefix
import app.attachment.inputModeFor
import app.countries.CountryRepository
import com.zenvonor.accounting.contacts.entities.RealmAddressRegion
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.RealmCountry
import app.regions.AddressRegionRepository

data class EditAddress(
  val streetOne: String = "",
  val streetTwo: String = "",
  val city: String = "",
  val postalCode: String = "",
  val county: String = "",
  val region: RealmAddressRegion? = null,
  val country: RealmCountry? = null,
) {
  /**
   * Computed when the object is built, so copy() with a new country recomputes it; a null country
   * passes an empty string to fromString.
   */
  val countryCode: Country.Code = Country.Code.fromString(country?.id.orEmpty())

  /**
   * Returns an empty string when the country is null, the region is null, or the region id does
   * not start with the country id.
   */
  fun getRegionDisplayName(): String =
    country?.id?.let { countryId ->
      // A region only applies when its id starts with the selected country's id.
      val regionId = region?.id.takeIf { region != null }?.takeIf { it.startsWith(countryId) }
      region?.displayAs.takeUnless { regionId == null }
    }.orEmpty()

  fun toData(): AddressData =
    AddressData(
      street1 = streetOne,
      street2 = streetTwo,
      city = city,
      postcode = postalCode,
      region = when (inputModeFor(countryCode)) {
        // A region left from a previously selected country fails the prefix check and is written
        // as an empty string.
        FieldInputKind.PICKER -> region?.id.takeUnless {
          country?.id == null || region?.id?.startsWith(country?.id!!) != true
        } ?: ""
        FieldInputKind.TEXT -> county
        FieldInputKind.NONE -> ""
      },
      countryId = country?.id ?: "",
      countryName = country?.name ?: ""
    )

  companion object {
    fun fromData(data: AddressData, addressRegionRepository: AddressRegionRepository, countryRepository: CountryRepository): EditAddress {
      val inputMode = inputModeFor(Country.Code.fromString(data.countryId))
      return EditAddress(
        streetOne = data.street1,
        streetTwo = data.street2,
        city = data.city,
        postalCode = data.postcode,
        county = if (inputMode == FieldInputKind.TEXT) data.region else "",
        region = if (inputMode == FieldInputKind.PICKER) addressRegionRepository.getById(addCountryPrefix(data.region, Country.Code.fromString(data.countryId))) else null,
        country = countryRepository.getById(data.countryId),
      )
    }
  }
}

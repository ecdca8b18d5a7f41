/*
 * Holds one postal address as editable strings and derives three things from it: whether it passes
 * validation, whether it counts as empty, and a one-line comma-separated rendering. Validation and
 * emptiness first map countryId through Country.Code.fromString, so the country code decides which
 * fields matter.
 */
package app.contacts.address

import com.zenvonor.accounting.contacts.entities.trimCountryCodePostfix
import com.zenvonor.accounting.contacts.entities.trimCountryCodePrefix
import com.zenvonor.accounting.country.entities.Country
import java.io.Serializable

data class AddressData(
    var street1: String = "",
    var street2: String = "",
    var city: String = "",
    var region: String = "",
    var postcode: String = "",
    var countryId: String = "",
    var countryName: String = ""
): Serializable {

    // Which fields are required depends on the address's country.
    fun isValid(lenient: Boolean): Boolean {
        // Canadian addresses need a region, and US and OTHER addresses need only a country id; for
        // any other code, strict mode accepts everything and lenient mode rejects only an address
        // whose streets, city, postcode and region are all blank.
        return when (Country.Code.fromString(countryId)) {
            Country.Code.CA -> {
                region.isNotEmpty()
            }

            Country.Code.US,
            Country.Code.OTHER -> {
                countryId.isNotEmpty()
            }

            else -> {
                return !(lenient &&
                        street1.isEmpty() &&
                        street2.isEmpty() &&
                        city.isEmpty() &&
                        postcode.isEmpty() &&
                        region.isEmpty())
            }
        }
    }

    /**
     * For OTHER, only the country id counts. For CA and US, a non-empty region makes the address
     * non-empty even with no street, city or postcode, so a US address with only a region gives
     * false.
     */
    val isEmpty: Boolean
            get() {
                val code = Country.Code.fromString(countryId)
                if (code == Country.Code.OTHER) {
                    return countryId.isEmpty()
                }
                val hasNorthAmericanRegion =
                        listOf(Country.Code.CA, Country.Code.US).contains(code) && region.isNotEmpty()
                return street1.isEmpty() &&
                        street2.isEmpty() &&
                        city.isEmpty() &&
                        postcode.isEmpty() &&
                        !hasNorthAmericanRegion
            }

    /**
     * Joins the non-empty parts with ", ", checking the builder first so no leading separator
     * appears. For US and CA the postcode moves after the region, and the region loses its
     * country-code prefix; elsewhere the postcode comes before the city, e.g. street1, postcode
     * and city give "street1, postcode, city".
     */
    fun toDisplayString(): String {
        val isNorthAmerican = countryId == Country.Code.US.name || countryId == Country.Code.CA.name
        return with(StringBuilder()) {
            if (street1.isNotEmpty()) {
                append(street1.trim())
            }

            if (street2.isNotEmpty()) {
                if (isNotEmpty()) append(", ")
                append(street2.trim())
            }

            if (!isNorthAmerican && postcode.isNotEmpty()) {
                if (isNotEmpty()) append(", ")
                append(postcode.trim())
            }

            if (city.isNotEmpty()) {
                if (isNotEmpty()) append(", ")
                append(city.trim())
            }

            if (isNorthAmerican) {
                if (region.isNotEmpty()) {
                    if (isNotEmpty()) append(", ")
                    append(region.trimCountryCodePrefix(countryId).trim())
                }
            } else {
                if (region.isNotEmpty()) {
                    if (isNotEmpty()) append(", ")
                    append(region.trim())
                }
            }

            if (isNorthAmerican && postcode.isNotEmpty()) {
                if (isNotEmpty()) append(", ")
                append(postcode.trim())
            }

            // The country name wins, with its country-code postfix trimmed; the raw country id is
            // only the fallback.
            if (countryName.isNotEmpty()) {
                if (isNotEmpty()) append(", ")
                append(countryName.trimCountryCodePostfix(countryId))
            } else if (countryId.isNotEmpty()) {
                if (isNotEmpty()) append(", ")
                append(countryId)
            }
            toString()
        }
    }
}

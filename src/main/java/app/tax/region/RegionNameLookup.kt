/*
 * Resolves a region display name by prefixing the code with CA and matching it against the first
 * element of each tax address region pair, as ProvinceRegionState does.
 */
package app.tax.region

import com.zenvonor.accounting.contacts.entities.addCountryCodePrefix
import com.zenvonor.accounting.contacts.entities.regionDisplayName

object RegionNameLookup {

    fun findRegionName(
        regionCode: String?,
        taxAddressRegions: List<Pair<String, String>>,
        contactCountryAsList: List<String>?,
        taxAddressCountryAsList: List<String>?,
    ): String? {
        // List equality is structural, so equal lists, or both null, give null without any lookup.
        return if (contactCountryAsList == taxAddressCountryAsList) {
            null
        } else {
            val countryRegion = regionCode?.addCountryCodePrefix(com.zenvonor.accounting.country.entities.Country.Code.CA.name)
            val region = taxAddressRegions.find { it.first == countryRegion }
            region?.second?.let {
                    value ->
                regionCode?.let { region.second.regionDisplayName(regionCode, com.zenvonor.accounting.country.entities.Country.Code.CA) } ?: value
            } ?: region?.second
        }
    }
}

package oauth

import com.zenvonor.accounting.country.entities.Country

/**
 * The sign-in and API region that serves a business's country; its name also names the region's
 * database folder.
 */
enum class OAuthRegion(val countries: List<Country.Code>) {
    UKI(listOf(Country.Code.GB, Country.Code.IE)),
    NA(listOf(Country.Code.US, Country.Code.CA)),
    EU(listOf(Country.Code.DE, Country.Code.FR, Country.Code.ES));

    companion object {
        val regionsByCountryCode: Map<Country.Code, OAuthRegion> =
            values().flatMap { region -> region.countries.map { it to region } }.toMap()

        /** A country that no region serves (OTHER) falls back to UKI. */
        fun fromCode(code: Country.Code): OAuthRegion = regionsByCountryCode[code] ?: UKI
    }
}

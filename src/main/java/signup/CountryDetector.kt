package signup

import com.zenvonor.accounting.country.entities.Country

/**
 * The countries the app serves (Germany is no longer one: its users see the Germany drop dialog),
 * and the one taken when the device's country is not among them.
 */
object CountryDetector {

    val supportedCodes: List<Country.Code> = listOf(
        Country.Code.GB,
        Country.Code.US,
        Country.Code.IE,
        Country.Code.CA,
        Country.Code.FR,
        Country.Code.ES
    )

    val defaultCode: Country.Code = Country.Code.GB

    /** The stored or detected code when the app serves it, else [fallback]. */
    fun resolve(code: Country.Code, fallback: Country.Code): Country.Code =
        if (code in supportedCodes) code else fallback
}

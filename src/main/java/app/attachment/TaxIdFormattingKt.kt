/*
 * Formats tax IDs per country by prefixing short US and Canadian IDs with the country code, and
 * chooses the input widget kind for each country code.
 */
package app.attachment

import com.zenvonor.accounting.country.entities.Country

fun addCountryPrefix(tax: String, countryCode: Country.Code): String {
    if (countryCode != Country.Code.CA && countryCode != Country.Code.US)
        return tax

    // For US, a 3-character ID gets the code's text and a hyphen in front. An ID of 5 or more
    // characters, or one already prefixed, comes back unchanged.
    return if (!tax.startsWith("$countryCode-") && tax.length < 5)
        "$countryCode-$tax"
    else
        tax
}

fun addCountryPrefixFromCountry(tax: String, country: Country): String =
    addCountryPrefix(tax, Country.Code.fromString(country.code))

/**
 * Which widget to use for editing fields of a given [Country.Code]?
 */
fun inputModeFor(country: Country.Code) = when (country) {
    Country.Code.ES -> FieldInputKind.NONE
    Country.Code.US, Country.Code.CA -> FieldInputKind.PICKER
    else -> FieldInputKind.TEXT
}

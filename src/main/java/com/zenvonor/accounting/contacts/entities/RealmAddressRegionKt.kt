package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.country.entities.Country

/** Removes the trailing " (code)" part, built from the region code without its country prefix, from this name. */
fun String.regionDisplayName(
    regionCode: String,
    countryCode: Country.Code
): String = this.removeSuffix(" (${regionCode.trimCountryCodePrefix(countryCode.name)})")

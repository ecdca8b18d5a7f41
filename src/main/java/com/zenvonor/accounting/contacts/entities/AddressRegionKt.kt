package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.country.entities.Country

fun List<AddressRegion>.filterRegionsByCountry(countryCode: String): List<AddressRegion> {
    // Matching is by the id's country prefix, so "CA" selects ids like "CA-ON"; results are sorted by
    // id.
    return this.filter { it.id.startsWith("$countryCode-") }.sortedWith(Comparator { o1, o2 -> o1.id.compareTo(o2.id) })
}

/**
 * The string is converted through Country.Code.fromString before the check.
 */
fun String.needsAddressRegion() = Country.Code.fromString(this).needsAddressRegion()

fun List<AddressRegion>.findById(addressRegionId: String) = firstOrNull { it.id == addressRegionId }

/**
 * Only CA, IE, US and GB require address regions
 */
fun Country.Code.needsAddressRegion(): Boolean {
    return this in listOf(
        Country.Code.CA,
        Country.Code.IE,
        Country.Code.US,
        Country.Code.GB
    )
}

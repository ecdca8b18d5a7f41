/*
 * Top-level helpers on countries and code strings: VAT membership, reading picker labels and
 * localized display names.
 */
@file:JvmName("CountryKt")

package com.zenvonor.accounting.country.entities

import android.content.res.Resources

/**
 * Codes checked by isVatCountry; matching is exact and case-sensitive.
 */
val vatCountryList = listOf(
    "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
    "IT", "LV", "LT", "LU", "MT", "MC", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB"
)

// Get the two-letter country code from a picker value ending in " (XX)" using regex
fun String.countryCodeFromPicker(): String {
    // E.g. "Ireland (IE)" yields "IE"; any text without that suffix yields an empty string.
    val regex = Regex("^.+ \\((\\w{2})\\)$")
    val match = regex.matchEntire(this)
    return match?.groups?.get(1)?.value ?: ""
}

/**
 * Localizes by id, not code; keeps the stored name when resources is null or id names no Code
 * constant.
 */
fun Country.i18nString(resources: Resources?): String {
    var displayName = this.name
    try {
        val code = Country.Code.valueOf(id)
        if (resources != null) {
            displayName = resources.getString(code.nameResId)
        }
    } catch (e: Exception) {
    }
    return displayName
}

fun Country.isVatCountry() = code.isVatCountry()

fun String.validCountryCode(): Boolean {
    return length == 2 && all { it.isLetter() }
}

fun String.isVatCountry(): Boolean {
    return vatCountryList.contains(this)
}

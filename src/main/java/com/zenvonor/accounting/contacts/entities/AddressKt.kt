/*
 * Maps a country to the string resources for address labels, and formats, validates, checks and
 * serializes Address values. The label helpers come as two overload sets, one keyed by
 * Country.Code and one by a Country's id, and both give CA and US their own text. Regions for CA
 * and US are stored with a "CA-" or "US-" prefix, which the trim and add helpers remove or
 * restore. Validation builds an AddressModel and passes it to a validator chosen from the app and
 * address country codes.
 */
package com.zenvonor.accounting.contacts.entities

import android.content.res.Resources
import com.zenvonor.accounting.R
import com.zenvonor.accounting.contacts.entities.validation.AddressModel
import com.zenvonor.accounting.contacts.entities.validation.AddressValidationScenario
import com.zenvonor.accounting.contacts.entities.validation.AddressValidatorFactory
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.CountryGroup
import com.zenvonor.accounting.country.entities.i18nString
import json.JsonBody

/**
 * CA and US each get their own resource; null and every other code get the generic one.
 */
fun getPostalCodeLabel(countryCode: Country.Code?): Int = when(countryCode) {
    Country.Code.CA -> R.string.postal_code
    Country.Code.US -> R.string.zip_code
    else -> R.string.postcode
}

fun getRegionLabel(countryCode: Country.Code?): Int = when(countryCode) {
    Country.Code.CA -> R.string.province
    Country.Code.US -> R.string.state
    else -> R.string.county
}

fun getRegionPickerTitle(countryCode: Country.Code?): Int = when(countryCode) {
    Country.Code.CA -> R.string.choose_province
    Country.Code.US -> R.string.choose_state
    else -> R.string.choose_region
}

/**
 * Joins the country group id, the country id and the region, with a space after each of the first
 * two; with group G, country CA and a blank region the result is "G CA ".
 */
fun Address.location(): String {
    val regionGroup = if (countryGroup != null) "${countryGroup!!.id} " else ""
    val regionCountry = if (country != null) "${country!!.id} " else ""
    val regionString = if (region.isNullOrBlank()) "" else "$region"
    return "$regionGroup$regionCountry$regionString"
}

/**
 * Matches the country id against the enum name, so a null country or an id other than CA or US
 * returns the generic label.
 */
fun getPostalCodeLabel(country: Country?): Int = when(country?.id) {
    Country.Code.CA.name -> R.string.postal_code
    Country.Code.US.name -> R.string.zip_code
    else -> R.string.postcode
}

fun getRegionLabel(country: Country?): Int = when(country?.id) {
    Country.Code.CA.name -> R.string.province
    Country.Code.US.name -> R.string.state
    else -> R.string.county
}

fun getRegionPickerLabel(country: Country?): Int = when (country?.id) {
    Country.Code.CA.name -> R.string.choose_province
    Country.Code.US.name -> R.string.choose_state
    else -> R.string.choose_region
}

/**
 * Unlike the Code overload of the same name, this returns the plain province, state or region
 * label.
 */
fun getRegionPickerTitle(country: Country?): Int = when(country?.id) {
    Country.Code.CA.name -> R.string.province
    Country.Code.US.name -> R.string.state
    else -> R.string.region
}

/**
 * Regions of Canada and the US carry a "<country code>-" prefix; this removes it.
 */
fun String.trimCountryCodePrefix(countryCode: Country.Code): String = when (countryCode) {
    // removePrefix changes nothing when the exact prefix is missing: with CA, "CA-ON" becomes
    // "ON", while "US-TX" stays "US-TX".
    Country.Code.CA, Country.Code.US -> this.removePrefix("${countryCode.name}-")
    else -> this
}

/**
 * Same as above, with the country code given as a string.
 */
fun String.trimCountryCodePrefix(countryCode: String): String = when (countryCode) {
    "CA", "US" -> this.removePrefix("$countryCode-")
    else -> this
}

/**
 * Only a trailing " (XX)" is removed, so "Ontario (CA)" with "CA" gives "Ontario".
 */
fun String.trimCountryCodePostfix(countryCode: String): String = this.removeSuffix(" ($countryCode)")

fun String.addCountryCodePrefix(countryCode: String?): String = when {
    this.isEmpty() -> this
    // Adds the prefix only for CA or US, and only when "<code>-" appears nowhere in the string;
    // "ON" with "CA" gives "CA-ON", and a null code leaves the string unchanged.
    this.contains("$countryCode-").not() && (countryCode == Country.Code.CA.name || countryCode == Country.Code.US.name) -> "$countryCode-$this"
    else -> this
}

/**
 * Ensure address has a country; a missing country is filled with the default country and its group
 */
fun Address?.ensureCountryAvailable(defaultCountry: Country): Address {
    val countryGroup = CountryGroup.toCountryGroup(defaultCountry)
    val address = this ?: Address(country = defaultCountry, countryGroup = countryGroup)
    // An address that already has a country is returned as it is and keeps its own group.
    return if (address.country == null) address.copy(country = defaultCountry, countryGroup = countryGroup) else address
}

fun emptyAddress() = Address("", type = AddressType.main())

fun Address.getDisplayAddress() = getDisplayAddress(null)

fun Address.getPostalCodeLabel() = getPostalCodeLabel(country)

fun Address.getRegionLabel() = getRegionLabel(country)

fun Address.getRegionPickerLabel() = getRegionPickerLabel(country)

fun Address.getRegionPickerTitle() = getRegionPickerTitle(country)

// Copy with all values unchanged
fun Address.copy(): Address = this.copy()

/**
 * Validate address from person/contact
 *
 * @param appCountry - country from application configurations
 * @return true - address is valid
 */
fun Address?.validate(
        appCountry: Country,
        validateFields: Boolean,
        validationScenario: AddressValidationScenario
): Boolean {
    // A null address returns false before any model is built; otherwise the validator depends on
    // the app country, the address country and the scenario.
    return this?.let { address ->
        val addressModel = AddressModel.fromAddress(address, appCountry)
        val addressValidator = AddressValidatorFactory.createAddressValidator(
                appCountry.countryCode(),
                addressModel.country.countryCode(),
                validationScenario
        )
        addressValidator.addressCompleted(addressModel, validateFields)
    } ?: false
}

/**
 * Address type and country group are ignored, so an address that holds only these counts as empty.
 */
fun Address?.isEmpty(): Boolean = when {
    this == null -> true
    else -> {
        val street = this.streetOne
        val street2 = this.streetTwo
        val city = this.city
        val region = this.region
        val postCode = this.postCode

        (street.isNullOrBlank()
                && street2.isNullOrBlank()
                && city.isNullOrBlank()
                && region.isNullOrBlank()
                && postCode.isNullOrBlank()
                && country == null)
    }
}

/**
 * Missing text fields are sent as empty strings, but both country keys are left out when there is
 * no country; the group id is derived from the country, not read from countryGroup.
 */
fun Address.toJson(appCountryCode: Country.Code) = JsonBody().apply {
    put("address_type_id", type?.id ?: "")
    put("address_line_1", streetOne ?: "")
    put("address_line_2", streetTwo ?: "")
    put("city", city ?: "")
    country?.let {
        put("country_id",  it.id)
        put("country_group_id",  CountryGroup.toCountryGroup(it).id)
    }
    put("postal_code", postCode ?: "")
    // The prefix is trimmed with the app country code, not the address's country: with app US,
    // region "US-TX" is sent as "TX".
    put("region", region?.trimCountryCodePrefix(appCountryCode.name) ?: "")
}

/**
 * Returns a formatted and localized address, joined with ", ". Only sections where data
 * is available are included, in the following order:
 *
 * <p /><code>
 * United States and Canada
 *   Street
 *   Street Line 2
 *   City
 *   Region
 *   Postal Code
 *   Country
 *
 * Other countries
 *   Street
 *   Street Line 2
 *   Postal Code
 *   City
 *   Region
 *   Country
 * </code>
 */
fun Address.getDisplayAddress(resources: Resources?) : String {
    val builder = StringBuilder()

    val displayCountry = country

    // Sets where the postal code goes: for US and CA it comes after the region, elsewhere before
    // the city.
    val isUsOrCa =
            displayCountry?.id == Country.Code.US.name
            || displayCountry?.id == Country.Code.CA.name

    if (!streetOne.isNullOrEmpty()) {
        builder.append(streetOne?.trim())
    }

    if (!streetTwo.isNullOrEmpty()) {
        if (builder.isNotEmpty()) builder.append(", ")
        builder.append(streetTwo?.trim())
    }

    // USA and CA will put the postal code at the end
    if (!isUsOrCa && !postCode.isNullOrEmpty()) {
        if (builder.isNotEmpty()) builder.append(", ")
        builder.append(postCode?.trim())
    }

    if (!city.isNullOrEmpty()) {
        if (builder.isNotEmpty()) builder.append(", ")
        builder.append(city?.trim())
    }

    // Only CA regions lose their prefix here, and a US region is shown as stored; street "1 King
    // St", city "Toronto", region "CA-ON" and postcode "M5H" give "1 King St, Toronto, ON, M5H",
    // then the country.
    when (displayCountry?.id) {
        Country.Code.CA.name -> if (!region.isNullOrEmpty()) {
            if (builder.isNotEmpty()) builder.append(", ")
            builder.append(region?.trimCountryCodePrefix(Country.Code.CA)?.trim())
        }
        else -> if (!region.isNullOrEmpty()) {
            if (builder.isNotEmpty()) builder.append(", ")
            builder.append(region?.trim())
        }
    }

    // USA and CA put the postal code after the region
    if (isUsOrCa && !postCode.isNullOrEmpty()) {
        if (builder.isNotEmpty()) builder.append(", ")
        builder.append(postCode?.trim())
    }

    displayCountry?.let {
        if (builder.isNotEmpty()) builder.append(", ")
        builder.append(it.i18nString(resources))
    }

    return builder.toString()
}

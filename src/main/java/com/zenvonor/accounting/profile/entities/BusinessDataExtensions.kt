/*
 * Turns the compact BusinessData back into a full Business and resolves its OAuth region, both
 * from the stored country code.
 */
@file:JvmName("BusinessDataKt")

package com.zenvonor.accounting.profile.entities

import com.zenvonor.accounting.contacts.entities.Address
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.country.entities.CountryGroup
import oauth.OAuthRegion

/**
 * The result has empty contact fields and an address with only country and country group set, and
 * is marked current with the single "business_owner" role, so nameIsEditable and addressIsEditable
 * hold for it.
 */
fun BusinessData.toBusiness(): Business
{
    val country = Country(countryCode)
    val countryGroup = CountryGroup.toCountryGroup(country)
    val address = Address(country = country, countryGroup = countryGroup)

    return Business(
        id = this.id,
        name = this.name,
        website = "",
        telephone = "",
        mobile = "",
        address = address,
        current = true,
        userRoles = listOf("business_owner"),
        backOfficeRef = ""
    )
}

fun BusinessData.oAuthRegion() = OAuthRegion.fromCode(Country.Code.fromString(countryCode))

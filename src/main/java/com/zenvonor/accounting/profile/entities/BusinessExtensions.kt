/*
 * Maps a Business to the lighter BusinessData, to a one-line log string and to a JSON body nested
 * under "business", and reads edit rights from its roles. In toJson two countries matter: the
 * countryCode argument decides whether the name is sent, while the address's own country decides
 * whether a region is sent.
 */
@file:JvmName("BusinessKt")

package com.zenvonor.accounting.profile.entities

import com.zenvonor.accounting.contacts.entities.needsAddressRegion
import com.zenvonor.accounting.contacts.entities.trimCountryCodePrefix
import com.zenvonor.accounting.country.entities.Country
import api.impl.isNotGbOrIreland
import com.google.gson.JsonObject

/**
 * A missing address country becomes an empty country code.
 */
fun Business.toBusinessData() = BusinessData(
    id = id,
    name = name,
    countryCode = address.country?.code ?: ""
)

fun Business.shortString(): String =
    "$id $name ${address.country?.code} current=$current roles=$userRoles"

fun Business.toJson(countryCode: Country.Code): JsonObject
{
    val json = JsonObject()
    val business = JsonObject()

    business.addProperty("id", id)

    // The name is only sent outside GB and Ireland
    if (countryCode.isNotGbOrIreland()) business.addProperty("name", name)

    business.addProperty("address_line_1", address.streetOne)
    business.addProperty("address_line_2", address.streetTwo)
    business.addProperty("city", address.city)
    business.addProperty("postal_code", address.postCode)
    // let runs even when the code is null, hence the null check inside; its parameter shadows the
    // countryCode argument.
    address.country?.code.let()
    {
        countryCode ->
        if (countryCode !== null && countryCode.needsAddressRegion())
        {
            business.addProperty("region", address.region?.trimCountryCodePrefix(countryCode))
        }
    }
    business.addProperty("telephone", telephone)
    business.addProperty("mobile", mobile)

    json.add("business", business)
    return json
}

/**
 * Both edit checks need the exact "business_owner" role string.
 */
fun Business.nameIsEditable() = userRoles.contains("business_owner")

fun Business.addressIsEditable() = userRoles.contains("business_owner")

/*
 * Wraps a User's id and names in a JsonBody under the key "user"; Java callers see it as UserKt.
 */
@file:JvmName("UserKt")

package com.zenvonor.accounting.user.entities

import com.zenvonor.accounting.country.entities.Country
import json.JsonBody

fun User.toJson(countryCode: Country.Code): JsonBody {

    val body = JsonBody()
    val user = JsonBody()
    user.put("id", id)
    user.put("first_name", firstname)
    user.put("last_name", surname)
    // The locale key is sent only for US and CA; any other code omits it.
    if (countryCode == Country.Code.US || countryCode == Country.Code.CA) {
        user.put("locale", locale)
    }
    body.map["user"] = user

    return body
}

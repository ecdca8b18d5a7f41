/*
 * Wraps a KeyValue's value in JSON; Java callers reach toJson as the static KeyValueKt.toJson.
 */
@file:JvmName("KeyValueKt")

package com.zenvonor.accounting.preferences.entities

import com.google.gson.JsonObject

fun KeyValue.toJson(): JsonObject {
    val jsonBody = JsonObject()
    val keyValue = JsonObject()
    // A null value becomes JSON null.
    keyValue.addProperty("value", value)

    // Key and id are left out, for example {"user_preference":{"value":"1"}}.
    jsonBody.add("user_preference", keyValue)

    return jsonBody
}

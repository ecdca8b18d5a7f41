@file:JvmName("KeyValueKt")

package com.zenvonor.accounting.preferences.entities

import d7.h_2

fun KeyValue.toJson(): h_2 {
    val jsonBody = h_2()
    val keyValue = h_2()
    // Only the value is written; key and id stay out of the body.
    keyValue.g("value", value)

    jsonBody.a["user_preference"] = keyValue

    return jsonBody
}

package com.zenvonor.accounting.preferences.entities

import e7.b_2

/**
 * Pairs a preference key with its raw string value; the value may be null.
 */
data class ApiKeyValue(
    @b_2("key")
    val key: String,
    @b_2("value")
    val value: String?
)

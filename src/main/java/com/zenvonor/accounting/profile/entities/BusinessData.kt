package com.zenvonor.accounting.profile.entities

/**
 * Immutable data object that holds some business info,
 * for convenient passing around.
 */
data class BusinessData(
    val id : String,
    val name : String,
    val countryCode : String
)
{
    /**
     * Single-line form for logs; toString gives the multi-line form.
     */
    fun shortString(): String = "BusinessData: $id - $name - $countryCode"

    override fun toString(): String =
        """BusinessData:
            id      = $id
            name    = $name
            country = $countryCode""".trimMargin()
}

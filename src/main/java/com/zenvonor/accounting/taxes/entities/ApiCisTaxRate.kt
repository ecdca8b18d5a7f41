package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

/**
 * Entity read from the API; each field is bound to the JSON key named in its annotation.
 */
data class ApiCisTaxRate(
    @b_2("id") val id: String,
    @b_2("displayed_as") val displayedAs: String
) : AbsApiEntity

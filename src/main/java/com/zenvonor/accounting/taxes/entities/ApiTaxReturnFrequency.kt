package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

/**
 * Both fields default to empty strings so the entity can be built without arguments.
 */
class ApiTaxReturnFrequency(
    @b_2("id") var id: String = "",
    @b_2("displayed_as") val displayAs: String = ""
) : AbsApiEntity

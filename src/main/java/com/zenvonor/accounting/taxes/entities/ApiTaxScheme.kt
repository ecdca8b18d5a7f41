package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

class ApiTaxScheme(
    @b_2("id") var id: String = "",
    @b_2("displayed_as") val displayAs: String = ""
) : AbsApiEntity {

    companion object {
        /**
         * Scheme id compared against ids elsewhere; not a const, unlike the tax type ids.
         */
        val NOT_REGISTERED = "NOT_REGISTERED"
    }
}

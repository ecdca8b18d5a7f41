package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

/**
 * Tax type referenced by a profile; its id is matched against the TAX_TYPE constants.
 */
class ApiTaxType(
    @b_2("id") val id: String,
    @b_2("displayed_as") val displayAs: String
) : AbsApiEntity

package com.zenvonor.accounting.taxes.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import e7.b_2

/**
 * Region entity from the API; displayAs maps the "displayed_as" key, not "display_as".
 */
class ApiTaxAddressRegion(
    @b_2("id") val id: String,
    @b_2("displayed_as") val displayAs: String,
    @b_2("name") val name: String,
    @b_2("code") val code: String
) : AbsApiEntity

package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import e7.b_2

/**
 * Displayed text defaults to an empty string when the payload leaves it out; as a data class,
 * equality compares both id and text.
 */
data class ApiEuGoodsServicesType(
    @b_2("id")
    var id: String,
    @b_2("displayed_as")
    val displayAs: String = ""
) : AbsApiEntity

package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import e7.b_2

/**
 * id is var while displayAs is val, so only id can change after construction.
 */
class ApiLegalFormType(
    @b_2("id")
    var id: String,
    @b_2("displayed_as")
    val displayAs: String,
) : AbsApiEntity

package com.zenvonor.accounting.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import e7.b_2

class ApiCurrency(
    @b_2("id")
    val id: String,
    @b_2("displayed_as")
    val displayAs: String
) : AbsApiEntity

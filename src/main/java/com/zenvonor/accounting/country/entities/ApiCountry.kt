/*
 * API payload for a country, holding a nullable identifier and display text, with a readable
 * toString.
 */
package com.zenvonor.accounting.country.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import json.JsonField

class ApiCountry(
    @field:JsonField("id") val id: String?,
    @field:JsonField("displayed_as") val displayAs: String?
) : AbsApiEntity {
    override fun toString(): String = "ApiCountry(id=$id, displayAs=$displayAs)"
}

/*
 * API payload for a country group, holding a nullable identifier and display text.
 */
package com.zenvonor.accounting.country.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import json.JsonField

class ApiCountryGroup(
    @field:JsonField("id") val id: String?,
    @field:JsonField("displayed_as") val displayAs: String?
) : AbsApiEntity

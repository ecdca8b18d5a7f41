/*
 * Carries a region's id and its displayed label under their API keys.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.ApiField

class ApiAddressRegion(
        @ApiField("id") var id: String,
        @ApiField("displayed_as") val displayAs: String
) : AbsApiEntity

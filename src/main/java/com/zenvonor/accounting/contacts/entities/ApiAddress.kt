/*
 * Describes an address read from the API, with each constructor parameter's ApiField giving its
 * payload key; for example, displayed_as fills displayAs. Only id and displayAs are non-null, so
 * every other part of the address may be missing.
 */
package com.zenvonor.accounting.contacts.entities

import com.zenvonor.accounting.country.entities.ApiCountry
import com.zenvonor.accounting.country.entities.ApiCountryGroup
import com.zenvonor.accounting.entities.definitions.AbsApiEntity
import json.ApiField

class ApiAddress(
        @ApiField("id") val id: String,
        @ApiField("displayed_as") val displayAs: String,
        @ApiField("address_type") val addressType: ApiAddressType?,
        @ApiField("name") val name: String?,
        @ApiField("address_line_1") val addressLine1: String?,
        @ApiField("address_line_2") val addressLine2: String?,
        @ApiField("city") val city: String?,
        @ApiField("region") val region: String?,
        @ApiField("postal_code") val postCode: String?,
        @ApiField("country") val country: ApiCountry?,
        @ApiField("country_group") val countryGroup: ApiCountryGroup?
) : AbsApiEntity

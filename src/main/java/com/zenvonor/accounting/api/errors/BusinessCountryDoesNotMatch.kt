package com.zenvonor.accounting.api.errors

import com.zenvonor.accounting.country.entities.Country

/**
 * The business signed in to belongs to another country than the one picked at sign-in; keeps the
 * business's country for the wrong-location help.
 */
class BusinessCountryDoesNotMatch(val countryCode: Country.Code) : Exception("Business country $countryCode does not match")

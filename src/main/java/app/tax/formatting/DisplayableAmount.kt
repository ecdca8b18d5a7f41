/*
 * Holds an amount together with the currency and country codes used to format it.
 */
package app.tax.formatting

import com.zenvonor.accounting.country.entities.Country

data class DisplayableAmount(
    val value: Double,
    val currencyCode: String,
    val countryCode: Country.Code
)

/*
 * One VAT breakdown line: net, VAT and RE amounts per rate, with currency and country.
 */
package app.vat.breakdown

import com.zenvonor.accounting.country.entities.Country

data class VatBreakdownItemModel(
    val title: String,
    var netAmount: Double,
    var vatAmount: Double,
    var reAmount: Double?,
    val currencyCode: String,
    val countryCode: Country.Code,
)

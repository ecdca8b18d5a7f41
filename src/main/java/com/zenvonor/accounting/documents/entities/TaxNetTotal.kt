/*
 * Accumulates tax, net, total and discount amounts in one currency.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.country.entities.Country
import app.util.toCurrencyCode

data class TaxNetTotal(

    var taxAmount: Double = 0.0,

    var netAmount: Double = 0.0,

    var totalAmount: Double = 0.0,

    val currencyCode: String,

    var discountAmount: Double = 0.0

) {

    /**
     * Starts every amount at 0.0 and takes the currency from the country code.
     */
    constructor(countryCode: Country.Code) :
            this(currencyCode = countryCode.toCurrencyCode())
}

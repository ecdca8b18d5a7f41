package com.zenvonor.accounting.documents.entities

import app.analytics.DateFormatter

import com.zenvonor.accounting.taxes.entities.TaxRate
import org.threeten.bp.LocalDate

interface SalesDocument : Document {

    /**
     * Null when the document has no carriage tax rate; carriage is then left out of the request.
     */
    val shippingTaxRate: TaxRate?

    val tntShipping: TaxNetTotal

    /**
     * [tntShipping] in the base currency
     */
    val baseCurrencyTntShipping: TaxNetTotal

    val taxCalculationMethod: String?

    val deliveryPerformanceDate: String

    companion object{

        /**
         *  Formats the date that lies [period] days after [date], such as a due date from terms of payment
         */
        fun dueDateFromDate(date: LocalDate, period: Int) : String {
            // A period of 30 from 1 March gives the formatted date for 31 March; a negative period
            // gives an earlier date.
            return DateFormatter.format(date.plusDays(period.toLong()))
        }
    }
}

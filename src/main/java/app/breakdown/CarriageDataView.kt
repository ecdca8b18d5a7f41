/*
 * Bundles carriage data with display flags, currency, document context and the available tax
 * rates.
 */
package app.breakdown

import app.tax.model.TaxRateData

data class CarriageDataView(
    val data: CarriageData,
    val showTax: Boolean,
    val currencyCode: String,
    val documentData: DocumentData,
    val taxes: List<TaxRateData>
)

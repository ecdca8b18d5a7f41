package app.documents.carriageinput

import app.breakdown.CarriageData
import app.breakdown.DocumentData
import app.tax.model.TaxRateData

/**
 * What the carriage editor starts from: the document it belongs to, the carriage as it stands
 * and the tax rates it may choose from.
 */
data class CarriageInput(
    val documentData: DocumentData,
    val carriageData: CarriageData,
    val taxRates: List<TaxRateData>
)

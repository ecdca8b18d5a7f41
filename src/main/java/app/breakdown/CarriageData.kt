/*
 * Holds a carriage charge amount with its tax rate, serializable for intent extras.
 */
package app.breakdown

import app.tax.model.TaxRateData
import java.io.Serializable

data class CarriageData constructor(val taxRate: TaxRateData, val amount: Double): Serializable {
}

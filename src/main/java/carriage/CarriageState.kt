package carriage

import app.breakdown.CarriageData
import app.tax.model.TaxRateData

/**
 * Immutable screen state; saveData is non-null only after a save request that passed validation.
 */
data class CarriageState(
    // Tax
    val taxRate: TaxRateData,
    val amount: Double = 0.0,

    // Request save (done)
    val saveData: CarriageData? = null,

    // Validation errors.
    val tdeError: Boolean = false,

    // Set when saving while the taxes could not be loaded.
    val saveWithoutTaxesError: Boolean = false,

    // Show errors
    val showErrors: Boolean = false
)

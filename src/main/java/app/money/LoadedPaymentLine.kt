/*
 * Pairs one payment line with its account name, tax rate and amount-error flag.
 */
package app.money

import app.tax.model.TaxRateData
import app.taxes.rates.PaymentLineData

data class LoadedPaymentLine(
    val line: PaymentLineData,
    val ledgerAccountName: String,
    val taxRate: TaxRateData,
    val amountError: Boolean
)

/*
 * Returns the line's amount, or null when the PaymentLineData itself is null.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.taxes.rates.PaymentLineData

internal class TaxRateAmountGetter(
    private val line: PaymentLineData?
) : Function0<Double?> {

    override fun invoke(): Double? {
        return this.line?.amount
    }
}

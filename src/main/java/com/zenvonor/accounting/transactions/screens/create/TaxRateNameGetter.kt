/*
 * Returns the line's details text, or null when the PaymentLineData itself is null.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.taxes.rates.PaymentLineData

internal class TaxRateNameGetter(
    private val line: PaymentLineData?
) : Function0<String?> {

    override fun invoke(): String? {
        return this.line?.details
    }
}

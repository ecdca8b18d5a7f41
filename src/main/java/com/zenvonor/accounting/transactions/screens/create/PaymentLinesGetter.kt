/*
 * Returns the same payment line list instance supplied at construction each time it is invoked.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.LoadedPaymentLine

internal class PaymentLinesGetter(
    private val list: List<LoadedPaymentLine>
) : Function0<List<LoadedPaymentLine>> {

    override fun invoke(): List<LoadedPaymentLine> {
        return this.list
    }
}

/*
 * Gives the chosen payment method's displayAs text, or an empty string when either is null.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class PaymentMethodLabel(
    private val state: MoneyState
) : Function0<String> {

    override fun invoke(): String {
        return this.state.paymentMethod?.displayAs.orEmpty()
    }
}

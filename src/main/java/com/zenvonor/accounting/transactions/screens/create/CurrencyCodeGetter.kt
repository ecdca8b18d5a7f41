/*
 * Supplies the currency code from a CreateMoneyState whenever this function is invoked.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.CreateMoneyState

internal class CurrencyCodeGetter(
    private val state: CreateMoneyState
) : Function0<String> {
    override fun invoke(): String {
        return this.state.currencyCode
    }
}

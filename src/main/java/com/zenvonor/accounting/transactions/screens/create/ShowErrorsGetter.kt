/*
 * Reads the showErrors flag, which SaveCoroutine sets back to false.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class ShowErrorsGetter(
    private val state: MoneyState
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return this.state.showErrors
    }
}

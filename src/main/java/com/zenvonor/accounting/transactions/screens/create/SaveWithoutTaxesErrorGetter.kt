/*
 * Reads the saveWithoutTaxesError flag, which DismissSaveErrorCoroutine resets to false.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class SaveWithoutTaxesErrorGetter(
    private val state: MoneyState
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return this.state.saveWithoutTaxesError
    }
}

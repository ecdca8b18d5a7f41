/*
 * Exposes MoneyState's showDateChangedDialog flag as a no-argument Boolean function.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class ShowDateChangedDialogGetter(
    private val state: MoneyState
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return this.state.showDateChangedDialog
    }
}

/*
 * Exposes MoneyState's showAccountDestPicker flag as a no-argument Boolean function.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class ShowAccountDestPickerGetter(
    private val state: MoneyState
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return this.state.showAccountDestPicker
    }
}

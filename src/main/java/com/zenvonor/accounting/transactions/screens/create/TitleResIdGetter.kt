/*
 * Returns the optional title resource id held by a CreateMoneyState.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.CreateMoneyState

internal class TitleResIdGetter(
    private val state: CreateMoneyState
) : Function0<Int?> {

    override fun invoke(): Int? {
        return this.state.titleResId
    }
}

/*
 * Gives the source account's display name, or an empty string when either is null.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class FirstAccountName(
    private val state: MoneyState
) : Function0<String> {

    override fun invoke(): String {
        return this.state.accountSource?.displayName.orEmpty()
    }
}

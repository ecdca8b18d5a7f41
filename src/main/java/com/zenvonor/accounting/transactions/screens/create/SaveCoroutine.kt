/*
 * Suspending reducer that only returns a copy of MoneyState with showErrors turned off;
 * createState is ignored.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.CreateMoneyState
import app.money.MoneyState

internal class SaveCoroutine : suspend (MoneyState, CreateMoneyState) -> MoneyState {

    override suspend fun invoke(state: MoneyState, createState: CreateMoneyState): MoneyState {
        return state.copy(showErrors = false)
    }
}

/*
 * Suspending state reducer that returns a copy of MoneyState with tdeError cleared to null.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.CreateMoneyState
import app.money.MoneyState

internal class DismissTdeErrorCoroutine : suspend (MoneyState, CreateMoneyState) -> MoneyState {

    /**
     * createState fits the shared signature but is not read.
     */
    override suspend fun invoke(state: MoneyState, createState: CreateMoneyState): MoneyState {
        return state.copy(tdeError = null)
    }
}

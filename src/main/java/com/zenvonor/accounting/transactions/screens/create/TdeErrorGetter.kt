/*
 * Reads the tdeError field, which DismissTdeErrorCoroutine clears to null.
 */
package com.zenvonor.accounting.transactions.screens.create

import accounting.sync.ApiError
import app.money.MoneyState

internal class TdeErrorGetter(
    private val state: MoneyState
) : Function0<ApiError?> {

    override fun invoke(): ApiError? {
        return this.state.tdeError
    }
}

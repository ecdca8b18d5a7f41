/*
 * Reports the nullable API error stored on a MoneyState under deleteError.
 */
package com.zenvonor.accounting.transactions.screens.create

import accounting.sync.ApiError
import app.money.MoneyState

internal class DeleteErrorGetter(
    private val state: MoneyState
) : Function0<ApiError?> {

    override fun invoke(): ApiError? {
        return this.state.deleteError
    }
}

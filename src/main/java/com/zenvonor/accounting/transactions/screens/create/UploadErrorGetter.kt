/*
 * Returns the API error recorded in MoneyState's uploadError field, or null when none is set.
 */
package com.zenvonor.accounting.transactions.screens.create

import accounting.sync.ApiError
import app.money.MoneyState

internal class UploadErrorGetter(
    private val state: MoneyState
) : Function0<ApiError?> {

    override fun invoke(): ApiError? {
        return this.state.uploadError
    }
}

package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

/**
 * Null here is distinct from false and means no error recorded.
 */
internal class TdeErrorGetter(
    private val state: MoneyState
) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        return this.state.tdeError
    }
}

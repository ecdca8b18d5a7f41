package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

/**
 * Null when there is no contextual message to show to the user.
 */
internal class ContextualMessageGetter(
    private val state: MoneyState
) : Function0<String?> {

    override fun invoke(): String? {
        return this.state.contextualMessage
    }
}

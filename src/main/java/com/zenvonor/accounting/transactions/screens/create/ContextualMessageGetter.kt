/*
 * Returns the MoneyState's nullable contextual message through a no-argument function, reading it
 * anew on each call.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.ui.contextualmessage.ContextualMessageData
import app.money.MoneyState

internal class ContextualMessageGetter(
    private val state: MoneyState
) : Function0<ContextualMessageData?> {

    override fun invoke(): ContextualMessageData? {
        return this.state.contextualMessage
    }
}

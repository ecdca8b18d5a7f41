/*
 * Returns the nullable MessageData held in MoneyState's showOverseasDialog field through a
 * no-argument function.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.messages.rules.MessageData
import app.money.MoneyState

internal class ShowOverseasDialogGetter(
    private val state: MoneyState
) : Function0<MessageData?> {

    override fun invoke(): MessageData? {
        return this.state.showOverseasDialog
    }
}

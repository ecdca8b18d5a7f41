/*
 * Returns the nullable MessageData held in MoneyState's showDRCBlockedDialog field through a
 * no-argument function.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.messages.rules.MessageData
import app.money.MoneyState

internal class ShowDRCBlockedDialogGetter(
    private val state: MoneyState
) : Function0<MessageData?> {

    override fun invoke(): MessageData? {
        return this.state.showDRCBlockedDialog
    }
}

package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class ShowDRCBlockedDialogGetter(
    private val state: MoneyState
) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        return this.state.showDRCBlockedDialog
    }
}

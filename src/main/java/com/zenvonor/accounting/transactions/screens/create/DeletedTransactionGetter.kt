package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

/**
 * Nullable flag; callers must treat null separately from false here.
 */
internal class DeletedTransactionGetter(
    private val state: MoneyState
) : Function0<Boolean?> {

    override fun invoke(): Boolean? {
        return this.state.deletedTransaction
    }
}

package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

/**
 * Null until a transaction upload response has been stored in state.
 */
internal class UploadedTransactionGetter(
    private val state: MoneyState
) : Function0<UploadTransactionResponse?> {

    override fun invoke(): UploadTransactionResponse? {
        return this.state.uploadedTransaction
    }
}

/*
 * Returns the transaction stored in MoneyState's uploadedTransaction field, or null when that
 * field is empty, on each call.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState
import com.zenvonor.accounting.transactions.entities.Transaction

internal class UploadedTransactionGetter(
    private val state: MoneyState
) : Function0<Transaction?> {

    override fun invoke(): Transaction? {
        return this.state.uploadedTransaction
    }
}

/*
 * Returns the transaction stored as deleted on a MoneyState, or null when that field is empty.
 */
package com.zenvonor.accounting.transactions.screens.create

import com.zenvonor.accounting.transactions.entities.Transaction
import app.money.MoneyState

internal class DeletedTransactionGetter(
    private val state: MoneyState
) : Function0<Transaction?> {

    override fun invoke(): Transaction? {
        return this.state.deletedTransaction
    }
}

/*
 * Supplies, as a no-argument function, the display text of the ledger account that the optional
 * payment line references.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.CreateMoneyState
import app.taxes.rates.PaymentLineData
import com.zenvonor.accounting.transactions.entities.RealmLedgerAccount

class AccountDisplayText(
    private val state: CreateMoneyState,
    private val paymentLine: PaymentLineData?,
) : () -> String {
    /**
     * Yields an empty string when the lookup returns null.
     */
    override fun invoke(): String = state.ledgerRepository.getById(paymentLine?.ledgerAccountId ?: "")?.displayText() ?: ""
}

/*
 * Returns the first line's tax rate name, or empty when there is no line or rate.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.LoadedPaymentLine

class FirstItemText(
    private val lines: List<LoadedPaymentLine>,
) : () -> String {
    override fun invoke(): String =
        lines.firstOrNull()?.taxRate?.name ?: ""
}

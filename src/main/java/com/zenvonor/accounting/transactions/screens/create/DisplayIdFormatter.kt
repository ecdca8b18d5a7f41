/*
 * Produces a string by passing the MoneyState's date to DateFormatter.format on every call.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.analytics.DateFormatter
import app.money.MoneyState

internal class DisplayIdFormatter(
    private val state: MoneyState
) : Function0<String> {
    override fun invoke(): String {
        return DateFormatter.format(this.state.date)
    }
}

/*
 * Builds options from MoneyState's taxes, pairing each rate's id with its displayText and keeping
 * list order.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class TaxRateOptions(
    private val state: MoneyState
) : Function0<List<Pair<String, String>>> {

    override fun invoke(): List<Pair<String, String>> {
        // An empty taxes list gives an empty result.
        return this.state.taxes.map { taxRate ->
            Pair(first = taxRate.id, second = taxRate.displayText())
        }
    }
}

/*
 * Returns the MoneyState's optional reference string when invoked.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class ReferenceGetter(
    private val state: MoneyState
) : Function0<String?> {


    override fun invoke(): String? {
        return this.state.reference
    }
}

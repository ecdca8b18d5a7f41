/*
 * Returns the nullable string stored in MoneyState's showEditTaxesDialog field on each call.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

internal class ShowEditTaxesDialogGetter(
    private val state: MoneyState
) : Function0<String?> {

    override fun invoke(): String? {
        return this.state.showEditTaxesDialog
    }
}

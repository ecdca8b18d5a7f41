/*
 * Hands back the state's date-dialog data untyped, leaving casting to callers.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

class RawValueGetter(private val state: MoneyState) : () -> Any? {
    override fun invoke(): Any? = state.showDateDialogData
}

/*
 * True only when the payment line list has two or more entries; an empty or single-entry list
 * gives false.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.LoadedPaymentLine

internal class MultipleItemsCheck(
    private val list: List<LoadedPaymentLine>
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return this.list.size > 1
    }
}

/*
 * True while the state holds nine or fewer attachments; ten makes it false.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.MoneyState

class HasFewerThanTenItems(private val state: MoneyState) : () -> Boolean {
    override fun invoke(): Boolean = state.attachments.size < 10
}

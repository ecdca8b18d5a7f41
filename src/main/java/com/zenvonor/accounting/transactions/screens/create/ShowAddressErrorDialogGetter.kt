/*
 * Returns the ContactAddressError stored in MoneyState's showAddressErrorDialog field, or null
 * when the field holds none.
 */
package com.zenvonor.accounting.transactions.screens.create

import contacts.ContactAddressError
import app.money.MoneyState

internal class ShowAddressErrorDialogGetter(
    private val state: MoneyState
) : Function0<ContactAddressError?> {

    override fun invoke(): ContactAddressError? {
        return this.state.showAddressErrorDialog
    }
}

/*
 * Turns the contact held in a MoneyState into a ContactState that carries only its company and
 * name.
 */
package com.zenvonor.accounting.transactions.screens.create

import contacts.ContactState
import app.money.MoneyState

internal class ContactSummary(
    private val state: MoneyState
) : Function0<ContactState?> {

    override fun invoke(): ContactState? {
        val contact = this.state.contact

        // A missing contact yields null, so callers must handle the absent case.
        return if (contact == null) {
            null
        } else {
            ContactState(
                businessName = contact.company,
                contactName = contact.name
            )
        }
    }
}

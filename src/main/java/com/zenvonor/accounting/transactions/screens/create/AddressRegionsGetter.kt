/*
 * Exposes a CreateMoneyState's address regions as a no-argument function, reading the property on
 * each call.
 */
package com.zenvonor.accounting.transactions.screens.create

import app.money.CreateMoneyState

internal class AddressRegionsGetter(
    private val state: CreateMoneyState
) : Function0<List<Pair<String, String>>> {

    override fun invoke(): List<Pair<String, String>> {
        return this.state.addressRegions
    }
}

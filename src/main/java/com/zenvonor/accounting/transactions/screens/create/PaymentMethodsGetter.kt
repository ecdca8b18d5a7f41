/*
 * Returns the CreateMoneyState's payment methods as a list of string pairs through a no-argument
 * function.
 */
package com.zenvonor.accounting.transactions.screens.create

import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import app.money.CreateMoneyState

internal class PaymentMethodsGetter(
    private val state: CreateMoneyState
) : Function0<List<Pair<String, String>>> {

    override fun invoke(): List<Pair<String, String>> {
        return this.state.paymentMethods
    }
}

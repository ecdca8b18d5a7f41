package com.zenvonor.accounting.transactions.screens.create

import com.zenvonor.accounting.transactions.entities.RealmPaymentMethod
import app.money.CreateMoneyState

/**
 * Payment methods come from the create state, not the money state.
 */
internal class PaymentMethodsGetter(
    private val state: CreateMoneyState
) : Function0<List<RealmPaymentMethod>> {

    override fun invoke(): List<RealmPaymentMethod> {
        return this.state.paymentMethods
    }
}

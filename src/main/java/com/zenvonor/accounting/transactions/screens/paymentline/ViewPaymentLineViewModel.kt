/*
 * Holds a Realm-backed live query for a single payment line. PaymentLineLoader creates it lazily
 * on first access, wrapping PaymentLineByIdQuery, which reads through paymentLinesRepository. The
 * activity sets the line id on it and observes it.
 */
package com.zenvonor.accounting.transactions.screens.paymentline

import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.screens.viewmodels.RealmViewModel
import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine
import io.realm.RealmConfiguration
import app.realm.livedata.RealmQueryLiveData
import payment.RealmHolder

class ViewPaymentLineViewModel(countryCode: Country.Code, config: RealmConfiguration) :
    RealmViewModel(config) {

    val paymentLinesRepository: RealmHolder = RealmHolder(realm)

    private class PaymentLineLoader(val viewModel: ViewPaymentLineViewModel) : () -> RealmQueryLiveData<RealmPaymentLine> {

        override fun invoke() : RealmQueryLiveData<RealmPaymentLine> = RealmQueryLiveData(
            "",
            PaymentLineByIdQuery(viewModel)
        )
    }

    /**
     * The JVM getter is renamed so that it does not clash with the explicit getPaymentLine()
     * below.
     */
    @get:JvmName("paymentLineLiveData")
    private val paymentLine: RealmQueryLiveData<RealmPaymentLine> by lazy { PaymentLineLoader(this)() }

    fun getPaymentLine(): RealmQueryLiveData<RealmPaymentLine> = paymentLine
}

/*
 * Finds at most one RealmPaymentLine whose "id" equals the given id. It uses the realm of the view
 * model's repository and serves as the query function of its live data.
 */
package com.zenvonor.accounting.transactions.screens.paymentline

import com.zenvonor.accounting.transactions.payment.entities.RealmPaymentLine
import io.realm.RealmResults

class PaymentLineByIdQuery(private val viewModel: ViewPaymentLineViewModel) : (String) -> RealmResults<RealmPaymentLine> {
    override fun invoke(id: String): RealmResults<RealmPaymentLine> {
        val find = viewModel.paymentLinesRepository.realm.where(RealmPaymentLine::class.java)
        find.equalTo("id", id)
        find.limit(1)
        return find.findAll()
    }
}

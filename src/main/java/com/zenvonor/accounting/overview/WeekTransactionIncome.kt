/*
 * Returns RealmTransaction records of type INCOME dated within the Period.WEEK reporting period
 * built from today's date, queried through the view model's transactionsRepository.
 */
package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.entities.RealmTransaction
import io.realm.RealmResults
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import reporting.ReportingPeriod

class WeekTransactionIncome(private val viewModel: OverviewViewModel) : (LocalDateTime) -> RealmResults<RealmTransaction> {

    override fun invoke(context: LocalDateTime): RealmResults<RealmTransaction> {
        // Each call reads the device clock again, so the range moves with the current date instead
        // of staying where it was when the instance was created.
        val month = ReportingPeriod(Period.WEEK, LocalDate.now())

        return viewModel.transactionsRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.INCOME)
    }
}

/*
 * Returns RealmTransaction records of type EXPENSE dated within the Period.YEAR reporting period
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

class YearTransactionExpenses(private val viewModel: OverviewViewModel) : (LocalDateTime) -> RealmResults<RealmTransaction> {

    override fun invoke(context: LocalDateTime): RealmResults<RealmTransaction> {
        // The period is rebuilt from the device clock on each call, so a held instance follows the
        // current date rather than a date fixed at construction.
        val month = ReportingPeriod(Period.YEAR, LocalDate.now())

        return viewModel.transactionsRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.EXPENSE)
    }
}

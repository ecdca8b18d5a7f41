package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import cp.e_2
import cp.f_2
import reporting.ReportingPeriod

class WeekTransactionExpenses(private val viewModel: OverviewViewModel) : (f_2) -> Any? {

    override fun invoke(context: f_2): Any? {
        val month = ReportingPeriod(Period.WEEK, e_2.R())

        // Each call rebuilds the week range from the clock and ignores the context, returning
        // expense transactions within it.
        return viewModel.transactionsRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.EXPENSE)
    }
}

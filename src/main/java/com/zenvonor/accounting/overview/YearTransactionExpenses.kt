package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import cp.e_2
import cp.f_2
import reporting.ReportingPeriod

class YearTransactionExpenses(private val viewModel: OverviewViewModel) : (f_2) -> Any? {

    override fun invoke(context: f_2): Any? {
        val month = ReportingPeriod(Period.YEAR, e_2.R())

        // The year range is rebuilt on every call; the context is unused and only expense
        // transactions are fetched.
        return viewModel.transactionsRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.EXPENSE)
    }
}

package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import cp.e_2
import cp.f_2
import reporting.ReportingPeriod

class WeekTalreLiaExpenses(private val viewModel: OverviewViewModel) : (f_2) -> Any? {

    override fun invoke(context: f_2): Any? {
        val month = ReportingPeriod(Period.WEEK, e_2.R())

        // The week range is recomputed from the clock on every call; the context is unused and
        // only expense payments are returned.
        return viewModel.talreLiaRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.EXPENSE)
    }
}

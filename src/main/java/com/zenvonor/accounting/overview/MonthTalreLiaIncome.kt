package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import cp.e_2
import cp.f_2
import reporting.ReportingPeriod

class MonthTalreLiaIncome(private val viewModel: OverviewViewModel) : (f_2) -> Any? {

    override fun invoke(context: f_2): Any? {
        val month = ReportingPeriod(Period.MONTH, e_2.R())

        // The month range comes from the clock on each call; the context argument is unused, and
        // only income payments are fetched.
        return viewModel.talreLiaRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.INCOME)
    }
}

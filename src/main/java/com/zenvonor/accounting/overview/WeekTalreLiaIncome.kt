package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import cp.e_2
import cp.f_2
import reporting.ReportingPeriod

class WeekTalreLiaIncome(private val viewModel: OverviewViewModel) : (f_2) -> Any? {

    override fun invoke(context: f_2): Any? {
        val month = ReportingPeriod(Period.WEEK, e_2.R())

        // The week range follows the clock at call time; the context is unused and only income
        // payments are fetched.
        return viewModel.talreLiaRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.INCOME)
    }
}

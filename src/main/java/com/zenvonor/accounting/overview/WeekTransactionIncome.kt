package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import reporting.ReportingPeriod

class WeekTransactionIncome(private val viewModel: OverviewViewModel) : (LocalDateTime) -> Any? {

    override fun invoke(context: LocalDateTime): Any? {
        val month = ReportingPeriod(Period.WEEK, LocalDate.now())

        // The week range is recomputed per call; the context argument is unused, and only income
        // transactions are returned.
        return viewModel.transactionsRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.INCOME)
    }
}

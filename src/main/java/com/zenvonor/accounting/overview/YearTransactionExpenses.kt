package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import reporting.ReportingPeriod

class YearTransactionExpenses(private val viewModel: OverviewViewModel) : (LocalDateTime) -> Any? {

    override fun invoke(context: LocalDateTime): Any? {
        val month = ReportingPeriod(Period.YEAR, LocalDate.now())

        // The year range is rebuilt on every call; the context is unused and only expense
        // transactions are fetched.
        return viewModel.transactionsRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.EXPENSE)
    }
}

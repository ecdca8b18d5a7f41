package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import reporting.ReportingPeriod

class YearTalreLiaExpenses(private val viewModel: OverviewViewModel) : (LocalDateTime) -> Any? {

    override fun invoke(context: LocalDateTime): Any? {
        val month = ReportingPeriod(Period.YEAR, LocalDate.now())

        // Each call computes the year range from the clock and ignores the context, returning
        // expense payments in it.
        return viewModel.talreLiaRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.EXPENSE)
    }
}

/*
 * Returns RealmTalreLia records of type EXPENSE dated within the Period.MONTH reporting period
 * built from today's date, queried through the view model's talreLiaRepository.
 */
package com.zenvonor.accounting.overview

import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.transactions.entities.TransactionTypeEnum
import com.zenvonor.accounting.transactions.payment.entities.RealmTalreLia
import io.realm.RealmResults
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import reporting.ReportingPeriod

class MonthTalreLiaExpenses(private val viewModel: OverviewViewModel) : (LocalDateTime) -> RealmResults<RealmTalreLia> {

    override fun invoke(context: LocalDateTime): RealmResults<RealmTalreLia> {
        // The period is rebuilt from the device clock on each call, so a held instance follows the
        // current date rather than a date fixed at construction.
        val month = ReportingPeriod(Period.MONTH, LocalDate.now())

        return viewModel.talreLiaRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.EXPENSE)
    }
}

/*
 * Returns RealmTalreLia records of type INCOME dated within the Period.MONTH reporting period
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

class MonthTalreLiaIncome(private val viewModel: OverviewViewModel) : (LocalDateTime) -> RealmResults<RealmTalreLia> {

    override fun invoke(context: LocalDateTime): RealmResults<RealmTalreLia> {
        // Each call reads the device clock again, so the range moves with the current date instead
        // of staying where it was when the instance was created.
        val month = ReportingPeriod(Period.MONTH, LocalDate.now())

        return viewModel.talreLiaRepository.findByDateRangeAndType(month.startDate, month.endDate, TransactionTypeEnum.INCOME)
    }
}

/*
 * Collects one period's income and expense figures for the trends graph. indexFor maps a due date
 * to a bucket index. addIncome and addExpense then add each amount to that bucket and, if it was
 * paid on time, to the running total. Callers must fill incomeValues and expenseValues beforehand,
 * because the add methods write to an existing index and never grow the lists.
 */
package com.zenvonor.accounting.overview.card.graph.trends

import java.util.Date
import trends.PeriodRange

typealias TrendsPeriod = com.zenvonor.accounting.overview.card.graph.trends.Period

class TrendsPeriodData(val period: TrendsPeriod) {

    val dataPoints: MutableList<DataPoint> = ArrayList()

    var incomeTotal: Double = 0.0
    var expenseTotal: Double = 0.0

    var previousIncomeTotal: Double = 0.0
    var previousExpenseTotal: Double = 0.0

    var currentIndex: Int = 0

    var incomeValues: MutableList<Double> = ArrayList()
    var expenseValues: MutableList<Double> = ArrayList()

    // The largest money in and money out of one period; both bar series are scaled by the larger.
    var maxMoneyIn: Double = 0.0
    var maxMoneyOut: Double = 0.0

    // Walks back from currentIndex to the latest period date on or before dueDate; -1 if none.
    fun indexFor(dueDate: Date, period: PeriodRange, currentIndex: Int): Int {
        var index = currentIndex

        // A due date before the first period date, or a negative start index, has no bucket. The
        // start index must also be below the size of period.dates, or the first lookup throws.
        if (dueDate.before(period.firstDate()) || index < 0) {
            return -1
        }

        // With dates [Jan 1, Feb 1, Mar 1], a start index of 2 and a due date of Feb 15, Mar 1 is
        // skipped and the walk returns 1.
        do {
            val periodDate = period.dates[index]

            if (dueDate.after(periodDate) ||
                    dueDate == periodDate) {
                return index
            }

            --index
        } while (index >= 0)

        return -1
    }

    fun addIncome(paymentDate: Date, dueDate: Date, amount: Double, index: Int) {
        // A late payment is left out of the total but still counts in its bucket below.
        if (!paymentDate.after(dueDate)) {

            incomeTotal += amount

        }

        if (index != -1) {
            incomeValues[index] = incomeValues[index] + amount
        }
    }

    fun addExpense(paymentDate: Date, dueDate: Date, amount: Double, index: Int) {
        if (!paymentDate.after(dueDate)) {
            expenseTotal += amount
        }

        if (index != -1) {
            expenseValues[index] = expenseValues[index] + amount
        }
    }

    /**
     * As an inner class, each DataPoint keeps a reference to the TrendsPeriodData that created it.
     */
    inner class DataPoint(
            val moneyIn: Double,
            val moneyOut: Double,
            val moneyInRatio: Float,
            val moneyOutRatio: Float,
            val isFuture: Boolean)

}

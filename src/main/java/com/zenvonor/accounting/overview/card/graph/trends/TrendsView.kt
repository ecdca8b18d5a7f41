/*
 * A vertical LinearLayout that hosts the trends graph layout. setPeriodTappedListener passes taps
 * on to the graph. updateAmounts moves the graph's highlight to a period, writes the formatted
 * income and expense into one of two label pairs, then lays out the labels again and redraws.
 */
package com.zenvonor.accounting.overview.card.graph.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import app.databinding.InvoiceBinding
import display.CurrencyFormatter
import trends.IndexListener

class TrendsView : LinearLayout {

    val binding: InvoiceBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val view = LayoutInflater.from(context).inflate(R.layout.trends_graph_view, this)

        binding = InvoiceBinding.bind(view)

        orientation = LinearLayout.VERTICAL
    }

    fun updateAmounts(index: Int, incomeAmount: Double, expenseAmount: Double,
                      currencyCode: String, countryCode: Country.Code) {
        val graphView = binding.summary.binding.graphView
        graphView.selectedPointIndex = index
        graphView.graphDrawable.highlightIndex = index

        val incomeText = CurrencyFormatter.formatCurrency(incomeAmount, currencyCode, countryCode)
        val expenseText = CurrencyFormatter.formatCurrency(expenseAmount, currencyCode, countryCode)

        // The period index is compared with the graph's selectedIndex. With selectedIndex 2, index
        // 2 fills the regular labels and short texts, while index 3 fills the selected labels and
        // alternate texts.
        if (index <= graphView.selectedIndex) {
            graphView.moneyInLabel.update(graphView.moneyInShortText, incomeText)
            graphView.moneyOutLabel.update(graphView.moneyOutShortText, expenseText)
        } else {
            graphView.selectedMoneyInLabel.update(graphView.moneyInShortAltText, incomeText)
            graphView.selectedMoneyOutLabel.update(graphView.moneyOutShortAltText, expenseText)
        }

        // The labels are laid out again after their text changes, and invalidate redraws the moved
        // highlight.
        graphView.layoutLabels()
        graphView.invalidate()
    }

    fun setPeriodTappedListener(listener: IndexListener) {
        binding.summary.binding.graphView.setPeriodTappedListener(listener)
    }

}

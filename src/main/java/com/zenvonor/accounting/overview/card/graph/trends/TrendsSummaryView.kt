/*
 * A RelativeLayout that inflates the trends summary content into itself and exposes the bound
 * views. When it is built, the income and expense titles get the money-in and money-out accent
 * colours.
 */
package com.zenvonor.accounting.overview.card.graph.trends

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import utils.EditTextUtils
import databinding.RealmTaxAnalysisProxy
import com.zenvonor.accounting.R

class TrendsSummaryView : RelativeLayout {

    val binding: RealmTaxAnalysisProxy

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // Passing this as the root attaches the inflated children directly to this view, so
        // binding works on this view's own hierarchy.
        val view = LayoutInflater.from(context).inflate(R.layout.trends_summary_view_content, this)

        binding = RealmTaxAnalysisProxy.bind(view)
        EditTextUtils.applyColor(binding.incomeTitle, R.color.money_in_accent)
        EditTextUtils.applyColor(binding.expenseTitle, R.color.money_out_accent)
    }

}

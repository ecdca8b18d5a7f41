/*
 * A GraphsPager of TrendsSingleGraphView pages for the trends pager type, with three pages indexed
 * 0 to 2. The only constructor takes a context and attribute set, so it is built by layout
 * inflation.
 */
package com.zenvonor.accounting.overview.card.graph.trends

import android.content.Context
import android.util.AttributeSet
import app.util2.GraphsPager
import com.zenvonor.accounting.overview.card.graph.pager.GraphPagerType
import trends.TrendsSingleGraphView

class TrendsGraphPagerView : GraphsPager<TrendsSingleGraphView> {

    override fun getPageIndices(): List<Int> = listOf(0, 1, 2)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, GraphPagerType.TRENDS)

}

/*
 * Lists the kinds of graph pager, each given a title string resource.
 */
package com.zenvonor.accounting.overview.card.graph.pager

import androidx.annotation.StringRes
import com.zenvonor.accounting.R

enum class GraphPagerType(@StringRes titleRes: Int) {
    TRENDS(R.string.trends_title)
}

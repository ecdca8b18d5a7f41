/*
 * Supplies ViewPager pages for the overview's graphs. Each position maps through pages to a page
 * number. For the trends type, it builds a TrendsSingleGraphView, titles it by its period and
 * subscribes it to the matching week, month or year summary with the given lifecycle owner.
 * destroyItem removes the view and drops that observer again, so adding and removing stay paired
 * for each page the pager creates. The view itself is the page key, which isViewFromObject checks
 * by identity.
 */
package app.util2

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.overview.card.graph.pager.GraphPagerType
import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.overview.card.graph.trends.TrendsPeriodData
import trends.TrendsSingleGraphView

class GraphPagerAdapter<out T : AccountingLayout>(
        private val fragment: FragmentActivity,
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner,
        private val viewModel: OverviewViewModel,
        private val pages: MutableList<Int>,
        private val graphPageViewType: GraphPagerType,
        private val countryCode: Country.Code) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Only trends views hold an observer; it is removed from the same summary that the view's
        // graph type selected when it was added.
        if (`object` is TrendsSingleGraphView) summaryOf(`object`.graphType).removeObserver(`object`.stateObserver)
    }

    /** The overview's summary for the period: this week's, this month's or this year's. */
    private fun summaryOf(period: Period) = when (period) {
        Period.WEEK -> viewModel.weekSummary
        Period.MONTH -> viewModel.monthSummary
        Period.YEAR -> viewModel.yearSummary
    }

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Position is the pager slot and the stored value is the page number given to the view and
        // used as its tag; for example, pages [2, 0, 1] makes slot 0 build page 2.
        val objectPosition: Int = pages[position]

        Log.d(graphPageViewType.name, "Create page $objectPosition")

        return when (graphPageViewType) {
            GraphPagerType.TRENDS -> {
                val graphView = TrendsSingleGraphView(fragment, context, objectPosition, countryCode)
                graphView.tag = objectPosition
                val trendsView = graphView.trendsView
                val graphPeriodType = graphView.graphType

                val title = trendsView.binding.trendsPeriodTitle

                val noSummaryMessageLabelId = when (graphPeriodType) {
                    Period.WEEK -> R.string.trends_this_week
                    Period.MONTH -> R.string.trends_this_month
                    Period.YEAR -> R.string.trends_this_year
                }

                title.setText(noSummaryMessageLabelId)

                val emptyInformationText = trendsView.findViewById<TextView>(R.id.trends_empty_information_title)
                // Every period maps to the same not-enough-data message.
                val subtitleLabelId = when (graphPeriodType) {
                    Period.WEEK,
                    Period.MONTH,
                    Period.YEAR -> R.string.trends_not_enough_data
                }

                emptyInformationText.setText(subtitleLabelId)

                graphView.trendsView.setPeriodTappedListener(graphView)

                graphView.trendsCalculator = TrendsPeriodData(graphView.graphType)

                summaryOf(graphView.graphType).observe(lifecycleOwner, graphView.stateObserver)

                // The page is added to the container here; destroyItem later removes it through
                // the returned object.
                container.addView(graphView)
                graphView
            }
        }
    }
}

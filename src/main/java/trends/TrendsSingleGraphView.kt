/*
 * Shows one page of the trends pager, for the Period at its index. The init block applies that
 * period to the graph before any data arrives. onIndexChanged records the chosen data point and
 * sends its money in and money out to trendsView. trendsCalculator must be assigned before the
 * first onIndexChanged, or the lateinit read throws.
 */
package trends

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.util2.AccountingLayout
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.overview.card.graph.trends.Period
import com.zenvonor.accounting.overview.card.graph.trends.TrendsPeriodData
import com.zenvonor.accounting.overview.card.graph.trends.TrendsView
import accounts.list.callbacks.ScreenObserver

class TrendsSingleGraphView(activity: FragmentActivity, context: Context, index: Int, val countryCode: Country.Code) : AccountingLayout(activity, context, R.layout.fragment_trends_single_graph, index), IndexListener {

    val trendsView: TrendsView = findViewById(R.id.trendsView)

    val stateObserver: Observer<in OverviewViewModel.PeriodSummary> = ScreenObserver(this)

    /**
     * The index is used directly as a Period ordinal, so an index at or past the enum's size
     * throws.
     */
    val graphType : Period = Period.values()[index]

    /**
     * This block must stay below trendsView and graphType, because Kotlin runs property
     * initializers and init blocks in textual order.
     */
    init {
        // The graph lays its bars out by period from its first layout on, before any data comes.
        trendsView.binding.summary.binding.graphView.period = graphType
    }

    /**
     * Stays null until the first onIndexChanged call.
     */
    var currentPeriodIndex: Int? = null

    lateinit var trendsCalculator: TrendsPeriodData

    override fun onIndexChanged(index: Int) {
        this.currentPeriodIndex = index
        // The index must be within dataPoints, or the lookup throws.
        val entry = trendsCalculator.dataPoints[index]
        trendsView.updateAmounts(index, entry.moneyIn, entry.moneyOut, financialSettings.baseCurrency, countryCode)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Hosts the pager of trend graphs inside a titled card. setup reads the country code from the
 * application state and builds a GraphPagerAdapter over trendsView's page indices. It sets today's
 * date on the model for trends, then attaches the adapter, trendsView as the page listener and one
 * dot per page. With saved state, it reselects the stored page after a short delay. restoreState
 * hands the bundle to trendsView.saveState.
 */
package trends

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import app.documents.summary.OverviewFragment
import app.realm2.AppComponent
import app.realm2.CountryCodeProvider
import app.util2.GraphPagerAdapter
import cardview.CardTitleView
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.overview.card.graph.pager.ViewPagerDotsView
import com.zenvonor.accounting.overview.card.graph.trends.TrendsGraphPagerView
import app.util2.GraphsPager.Companion.selectPage
import org.threeten.bp.LocalDate

class TrendsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardTitleView(context, attrs, R.layout.card_trends_view_content, R.string.trends_title, false) {
    lateinit var countryCode: Country.Code
    private val trendsView: TrendsGraphPagerView = findViewById(R.id.cardTrends)

    override fun setup(activity: FragmentActivity, lifecycleOwner: LifecycleOwner, model: OverviewViewModel, callback: OverviewFragment.OverviewCallbacks, savedState: Bundle?) {
        countryCode = CountryCodeProvider.getCountryCode(((activity.application as AccountingApplication).applicationComponent as AppComponent).state)
        val currentDate = LocalDate.now()
        // The adapter gets its own mutable copy of the page indices, so it does not change the
        // list trendsView returns.
        val adapter = GraphPagerAdapter<TrendsSingleGraphView>(activity, trendsView.context, lifecycleOwner, model, trendsView.getPageIndices().toMutableList(), trendsView.graphPageViewType, countryCode)
        // Every setup call resets the trends date to today, dropping any date set before.
        model.setLocalDateForTrends(currentDate)
        (trendsView.binding.content as ViewPager).adapter = adapter
        (trendsView.binding.content as ViewPager).offscreenPageLimit = adapter.count
        (trendsView.binding.content as ViewPager).addOnPageChangeListener(trendsView)
        (trendsView.binding.extra as ViewPagerDotsView).setNumberOfDots(adapter.count)
        // The saved page is stored under the page view type's name. When the key is missing, the
        // last page index is used.
        if (savedState != null) {
            val index = savedState.getInt(trendsView.graphPageViewType.name, trendsView.getPageIndices().last())
            // The page is selected 100 ms later on the view's message queue, after setup has
            // returned, rather than at once.
            trendsView.postDelayed({ trendsView.selectPage(index) }, 100L)
        }
    }

    override fun restoreState(savedState: Bundle?) {
        // A null bundle does nothing.
        savedState?.let { trendsView.saveState(it) }
    }
}

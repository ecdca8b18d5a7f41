/*
 * Describes the trends card for the overview list. It reports the id "trendsCard", a default order
 * of 1 and the trends title for any country code. It also creates a new TrendsCardView each time a
 * view is asked for.
 */
package trends

import android.content.Context
import android.view.View
import app.overview.cards2.AbstractOverviewCard
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

class TrendsCard(context: Context, defaultDisplay: Boolean) : AbstractOverviewCard<TrendsCardView>(context, defaultDisplay) {

    override fun getId(): String {
        return "trendsCard"
    }

    override fun getTitle(countryCode: Country.Code): String {
        return context.getString(R.string.trends_title)
    }

    override fun getDescription(): String {
        return "trends"
    }

    override fun createView(context: Context): View {
        return TrendsCardView(context)
    }

    override fun getDefaultOrder(): Int {
        return 1
    }
}

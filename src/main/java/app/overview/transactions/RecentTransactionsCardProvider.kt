/*
 * Supplies the overview card for recent transactions to the shared card base. It creates a
 * RecentTransactionsCardView as the card's view and gives the base a title, a description key, an
 * id and a default order.
 */
package app.overview.transactions

import android.content.Context
import android.view.View
import app.overview.cards2.AbstractOverviewCard
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

/**
 * Overview card showing the recent transactions.
 */
class RecentTransactionsCardProvider(
    context: Context,
    visible: Boolean
) : AbstractOverviewCard<RecentTransactionsCardView>(context, visible) {
    override fun createView(context: Context): View = RecentTransactionsCardView(context, null)

    /**
     * The country code is ignored, so every country gets the same title.
     */
    override fun getTitle(countryCode: Country.Code): String {
        return context.getString(R.string.title_transactions)
    }
    override fun getDescription() = "transactions"
    /**
     * The id is a fixed string, so it does not change between instances or countries.
     */
    override fun getId() = "recentTransactionsCard"
    override fun getDefaultOrder() = 5
}

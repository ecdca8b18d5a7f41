/*
 * Supplies an overview card built on OverviewSummaryCard. It gives the card its view, a localized
 * title, and the fixed id, description key and default order that the card framework reads.
 */
package invoicecard

import android.content.Context
import android.view.View
import app.overview.cards.OverviewSummaryCard
import app.overview.cards2.AbstractOverviewCard
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country

class SalesInvoicesCard(context: Context, visible: Boolean) :
        AbstractOverviewCard<OverviewSummaryCard>(context, visible) {

    override fun createView(context: Context): View {
        return OverviewSummaryCard(context, null, 1)
    }

    /**
     * The country code is not used, so every country gets the same title resource.
     */
    override fun getTitle(countryCode: Country.Code): String {
        return context.getString(R.string.title_sales)
    }

    override fun getDescription(): String {
        return "salesInvoices"
    }

    override fun getId(): String {
        return "invoicesCard"
    }

    override fun getDefaultOrder(): Int {
        return 2
    }
}

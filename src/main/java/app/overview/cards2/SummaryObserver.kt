package app.overview.cards2

import android.view.View
import androidx.lifecycle.Observer
import com.zenvonor.accounting.R
import overview.OverviewSummary

/**
 * Fills a summary card: with no documents the card shows its empty state; otherwise the unpaid
 * and overdue rows (labelled with the card's item and summary texts) and, when there are any, the
 * credit notes row, each with its count and total in the base currency.
 */
class SummaryObserver(
    private val view: OverviewSectionView,
    private val itemResId: Int,
    private val summaryResId: Int
) : Observer<OverviewSummary> {

    override fun onChanged(value: OverviewSummary) {
        if (value.documentsAmount == 0) {
            view.showEmptyState()
            return
        }
        view.hideEmptyState()
        val context = view.context
        val currency = view.financialSettings.baseCurrency
        view.firstItemView.bind("${context.getString(itemResId)} (${value.unpaidAmount})", value.unpaidTotal, currency, view.countryCode)
        view.secondItemView.bind("${context.getString(summaryResId)} (${value.overdueAmount})", value.overdueTotal, currency, view.countryCode)
        view.thirdItemView.bind("${context.getString(R.string.credit_notes)} (${value.creditNotesAmount})", value.creditNotesTotal, currency, view.countryCode)
        view.firstItemView.visibility = View.VISIBLE
        view.secondItemView.visibility = View.VISIBLE
        view.thirdItemView.visibility = if (value.creditNotesAmount > 0) View.VISIBLE else View.GONE
    }
}

package app.overview.cards2

import android.view.View
import app.documents.summary.OverviewFragment
import com.zenvonor.accounting.api.service.DocumentApiService

/**
 * The actions of the sales and purchases summary cards: the lists and new documents go to the
 * overview's host, a refresh syncs, and the empty state swaps the card's rows for its empty view.
 */
class OverviewSectionsClickListener(
    private val section: OverviewSectionView,
    private val callbacks: OverviewFragment.OverviewCallbacks
) {
    fun onViewAllSales() = callbacks.openDocuments()

    fun onViewAllPurchases() = callbacks.openDocuments()

    fun onRefreshSales() = callbacks.openTab(DocumentApiService.SyncScope.ALL)

    fun onRefreshPurchases() = callbacks.openTab(DocumentApiService.SyncScope.ALL)

    fun onCreateNewInvoice(view: View) = callbacks.onCreateNewInvoice(view)

    fun onCreateNewPurchaseInvoice(view: View) = callbacks.onCreateNewPurchaseInvoice(view)

    fun onShowSalesEmptyState() = showEmptyState(true)

    fun onShowPurchasesEmptyState() = showEmptyState(true)

    fun onHideSalesEmptyState() = showEmptyState(false)

    fun onHidePurchasesEmptyState() = showEmptyState(false)

    private fun showEmptyState(empty: Boolean) {
        section.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            section.firstItemView.visibility = View.GONE
            section.secondItemView.visibility = View.GONE
            section.thirdItemView.visibility = View.GONE
        }
    }
}

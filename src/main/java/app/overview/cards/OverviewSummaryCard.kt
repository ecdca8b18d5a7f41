/*
 * Drives one overview summary card that serves either sales or purchases, chosen by the integer
 * type given at construction. The superclass gets the title, info, button and status string
 * resources. Each overridden hook forwards to the matching sales or purchases call on the shared
 * overview click listener; bindData instead observes the matching summary LiveData on
 * OverviewViewModel.
 */
package app.overview.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.overview.cards2.OverviewSectionView
import com.zenvonor.accounting.R
import com.zenvonor.accounting.overview.OverviewViewModel

/**
 * The string choices test type == 1, so 1 gives the sales texts and any other value gives the
 * purchases texts.
 */
class OverviewSummaryCard(
    context: Context,
    attrs: AttributeSet?,
    private val type: Int
) : OverviewSectionView(
    context,
    null,
    if (type == 1) R.string.title_sales else R.string.title_purchases,
    if (type == 1) R.string.invoices_summary_new_invoice_info else R.string.purchase_invoices_summary_new_invoice_info,
    if (type == 1) R.string.invoices_summary_new_invoice_button else R.string.purchase_invoices_summary_new_invoice_button,
    if (type == 1) R.string.invoice_summary_unpaid else R.string.purchases_invoice_summary_unpaid,
    if (type == 1) R.string.invoice_summary_overdue else R.string.purchases_invoice_summary_overdue
) {

    /**
     * These handlers test type == 0 instead: 0 goes to the purchases calls and any other value
     * goes to the sales calls.
     */
    override fun onViewAll() {
        when (type) {
            0 -> {
                getOverviewSectionsClickListener().onViewAllPurchases()
            }
            else -> {
                getOverviewSectionsClickListener().onViewAllSales()
            }
        }
    }

    /**
     * The summary observer is tied to lifecycleOwner, so LiveData stops delivering to it once that
     * owner is destroyed.
     */
    override fun bindData(viewModel: OverviewViewModel, lifecycleOwner: LifecycleOwner) {
        when (type) {
            0 -> viewModel.purchasesSummary.observe(lifecycleOwner, getSummaryObserver())
            else -> viewModel.salesSummary.observe(lifecycleOwner, getSummaryObserver())
        }
    }

    override fun refresh() {
        when (type) {
            0 -> {
                getOverviewSectionsClickListener().onRefreshPurchases()
            }
            else -> {
                getOverviewSectionsClickListener().onRefreshSales()
            }
        }
    }

    override fun onSectionClick(view: View) {
        when (type) {
            0 -> {
                getOverviewSectionsClickListener().onCreateNewPurchaseInvoice(view)
            }
            else -> {
                getOverviewSectionsClickListener().onCreateNewInvoice(view)
            }
        }
    }

    override fun showEmptyState() {
        when (type) {
            0 -> {
                getOverviewSectionsClickListener().onShowPurchasesEmptyState()
            }
            else -> {
                getOverviewSectionsClickListener().onShowSalesEmptyState()
            }
        }
    }

    override fun hideEmptyState() {
        when (type) {
            0 -> {
                getOverviewSectionsClickListener().onHidePurchasesEmptyState()
            }
            else -> {
                getOverviewSectionsClickListener().onHideSalesEmptyState()
            }
        }
    }
}

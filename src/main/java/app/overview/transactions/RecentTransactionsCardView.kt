/*
 * Shows recent transactions on the overview screen and hands user actions to the overview
 * callbacks. setup must run before anything else. It injects the dependencies through the
 * application component, stores the callbacks, registers this view as the inner list's click
 * listener and starts observing the model's transactions summary. Each summary that arrives turns
 * off the list's loading state and replaces its data. Tapping a transaction asks the callbacks to
 * show its menu, and reset logs an analytics event and then opens the full transactions list.
 */
package app.overview.transactions

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.documents.summary.OverviewFragment
import app.transactions.list.ListItem
import cardview.CardTitleView
import com.zenvonor.accounting.AccountingApplication
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.overview.OverviewViewModel
import com.zenvonor.accounting.overview.card.transactions.CardRecentTransactionsList
import com.zenvonor.accounting.overview.card.transactions.CardRecentTransactionsList.RecentTransactionClickListener
import com.zenvonor.accounting.settings.entities.FinancialSettings
import javax.inject.Inject

class RecentTransactionsCardView(
    context: Context,
    attrs: AttributeSet?
) : CardTitleView(
    context = context,
    set = null,
    defStyleAttr = R.layout.card_recent_transactions_content,
    titleRes = R.string.title_transactions
), RecentTransactionClickListener {
    /**
     * These lateinit fields are filled only by the inject call in setup. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountingApi: DocumentApiService
    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var countryCode: Country.Code
    @Inject
    lateinit var financialSettings: FinancialSettings

    /**
     * This is assigned only in setup, so the click handler and reset depend on setup having run
     * first.
     */
    lateinit var overviewSectionsClickListener: OverviewFragment.OverviewCallbacks

    override fun setup(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        model: OverviewViewModel,
        listener: OverviewFragment.OverviewCallbacks,
        status: Bundle?
    ) {
        (activity
            .application as AccountingApplication)
            .applicationComponent
            .inject(this)

        // The callbacks are stored before this view becomes the list's click listener, so a tap
        // always has a target.
        overviewSectionsClickListener = listener
        findViewById<CardRecentTransactionsList>(
            R.id.cardRecentTransactionsList
        ).setRecentTransactionClickListener(this)
        // The observer is a field that is created during construction, so it already exists when
        // setup registers it here, even though it is declared further down.
        model.transactionsSummary.observe(owner, transactionsSummaryObserver)
    }

    override fun onRecentTransactionClick(transaction: ListItem) {
        // The tapped item is passed on unchanged, and the callbacks decide what the menu shows.
        overviewSectionsClickListener.showMenu(transaction)
    }

    /**
     * Resetting logs the view-all event and then opens the transactions list through the overview
     * callbacks.
     */
    override fun reset() {
        // The view-all event is logged before navigation starts.
        analytics.onViewAllTransactions()
        overviewSectionsClickListener.openTransactions()
    }

    // Pushes each new summary into the recent transactions list
    private val transactionsSummaryObserver = Observer<OverviewViewModel.TransactionsSummary> { summary ->
        val cardRecentTransactionsList =
            findViewById<CardRecentTransactionsList>(R.id.cardRecentTransactionsList)
        // Every summary clears the loading indicator, the first one included, before the list gets
        // the new data.
        cardRecentTransactionsList.setLoading(false)
        cardRecentTransactionsList.setData(summary)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

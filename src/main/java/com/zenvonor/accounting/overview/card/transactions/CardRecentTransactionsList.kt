package com.zenvonor.accounting.overview.card.transactions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.mapping.toPayment
import app.mapping.toTransaction
import com.zenvonor.accounting.overview.OverviewViewModel
import app.transactions.list.ListItem

class CardRecentTransactionsList : LinearLayout {

    /**
     * Nullable; null means no listener is set.
     */
    private var clickListener: RecentTransactionClickListener? = null
    var transactions: List<ListItem>? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = VERTICAL
        // The list itself does not take focus.
        isFocusable = false
    }

    /** While loading the list shows nothing. */
    fun setLoading(loading: Boolean) {
        if (loading) removeAllViews()
    }

    /**
     * The newest transactions and payments together, newest first (at most the overview's
     * count), one row each; a tap hands the row's item to the listener.
     */
    fun setData(summary: OverviewViewModel.TransactionsSummary) {
        val items = summary.transactions.map { ListItem.TransactionItem(it.toTransaction()) } +
            summary.payments.map { ListItem.PaymentItem(it.toPayment(), "", "") }
        val newest = items.sortedWith(compareByDescending<ListItem> { it.date }.thenByDescending { it.timestamp })
            .take(OverviewViewModel.MAX_RECENT_TRANSACTIONS.toInt())
        transactions = newest
        removeAllViews()
        for (item in newest) {
            addView(TextView(context).apply {
                text = when (item) {
                    is ListItem.TransactionItem -> "${item.date}  ${item.transaction.reference}"
                    is ListItem.PaymentItem -> "${item.date}  ${item.payment.reference}"
                    else -> item.date
                }
                setOnClickListener { clickListener?.onRecentTransactionClick(item) }
            })
        }
    }

    fun setRecentTransactionClickListener(listener: RecentTransactionClickListener?) {
        clickListener = listener
    }

    interface RecentTransactionClickListener {
        fun onRecentTransactionClick(listItem: ListItem)
    }

    companion object {

        const val INITIAL_VALUE = 0
    }

}

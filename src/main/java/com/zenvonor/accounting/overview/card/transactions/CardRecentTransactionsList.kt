package com.zenvonor.accounting.overview.card.transactions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.transactions.list.ListItem

class CardRecentTransactionsList : LinearLayout {

    /**
     * Nullable; null means no listener is set.
     */
    private var clickListener: RecentTransactionClickListener? = null
    private var transactions: List<ListItem>? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = VERTICAL
        // The list itself does not take focus.
        isFocusable = false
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

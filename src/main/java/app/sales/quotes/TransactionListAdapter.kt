/*
 * Flattens quotes grouped by date key into one scrolling list, where each group is a header row
 * followed by its quotes. For groups of 2 and 3 quotes the positions run header 0, quotes 1–2,
 * header 3, quotes 4–6, seven rows in all. getItemViewType, getItemId and onBindViewHolder each
 * walk the groups in key order to place a position in this layout. Quote rows come from
 * DateGroupedTransactions.getTransactionAt. Each quote row carries its position as a tag, so
 * onClick can look the quote up again and hand it to OnTransactionClickListener.
 */
package app.sales.quotes

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CrashReporter
import app.analytics.DateFormatter
import app.transactions.TransactionViewHolder
import app.transactions.list.DateGroupedTransactions
import app.transactions.list.ListItem
import app.transactions.list.RowType
import com.zenvonor.accounting.R
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.quote.entities.SalesQuoteEstimate
import com.zenvonor.accounting.transactions.screens.views.DocumentItemView
import org.threeten.bp.LocalDate
import datedsections.SectionHeaderView
import org.threeten.bp.format.DateTimeFormatter
import quote.filter.SalesQuotesFilter
import java.util.Locale

/**
 * List adapter for quote transactions grouped under date headers.
 */
class TransactionListAdapter(
    private val dateTransactions: DateGroupedTransactions<SalesQuotesFilter>,
    private val listener: TransactionListAdapter.OnTransactionClickListener?,
    private val code: Country.Code,
    private val hideDetails: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    init {
        setHasStableIds(true)
    }

    /** The number of quotes listed, without their month headers. */
    val resultsNumber: Int get() = dateTransactions.dateTransactions.values.sumOf { it.size }

    override fun getItemCount(): Int {
        // One header row per group plus each group's quotes; empty data gives 0.
        var itemCount = dateTransactions.dateTransactions.size
        for (dateTrans in dateTransactions.dateTransactions.values) {
            itemCount += dateTrans.size
        }
        return itemCount
    }

    override fun getItemId(position: Int): Long {
        val viewTypeIdx = getItemViewType(position)
        val viewType = RowType.rowTypes[viewTypeIdx]
        // An id is the view type's ordinal times 10000 plus a number within that type: the group
        // index for a header, the position for a quote row. With the groups of 2 and 3 above, the
        // header at position 3 gets DATE's ordinal times 10000 plus 1.
        var id = viewTypeIdx * 10000
        if (viewType ===
            RowType.DATE
        ) {
            var p = 0
            var y = 0
            var dateKey: Int? = 0
            for (key in dateTransactions.dateTransactions.keys) {
                val dateGroup = dateTransactions.dateTransactions[key]!!
                if (position == y) {
                    dateKey = p
                    break
                }
                // Skip this header and its quotes to reach the next group's header position.
                y += dateGroup.size + 1
                p++
            }
            id += dateKey!!
        } else {
            id += position
        }
        return id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        var p = 0
        loop@ for (key in dateTransactions.dateTransactions.keys) {
            val dateGroup = dateTransactions.dateTransactions[key]!!
            val viewType: RowType
            if (position == p) {
                // Specific position is the date header
                viewType = RowType.DATE
            } else if (position < (p + dateGroup.size + 1)) {
                viewType = RowType.TRANSACTION
            } else {
                // Try next group
                p += dateGroup.size + 1
                continue@loop
            }
            return viewType.ordinal
        }
        // A position past the last group's quotes ends here, and so does any position when there
        // are no groups.
        throw IllegalStateException(
            "Can't find view type for position " + position + " (" +
                    dateTransactions.dateTransactions.keys.size  + " date groups)"
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val viewType = RowType.rowTypes[itemViewType]
        if (viewType ===
            RowType.DATE
        ) {
            var date: String? = null
            var found = false
            var p = 0
            for (key in dateTransactions.dateTransactions.keys) {
                val dateGroup = dateTransactions.dateTransactions[key]!!
                if (position == p) {
                    found = true
                    val formatter =
                        DateTimeFormatter.ofPattern(
                            "MMMM yyyy",
                            Locale.getDefault()
                        )

                    // Keys 0 and 1 take their text from the data's label and subtitle rather than
                    // from a month.
                    if (key == 0) {
                        date = dateTransactions.label
                    } else if (key == 1) {
                        date = dateTransactions.subtitle
                    } else {

                        // Calculate month based on how many months
                        val today: LocalDate = LocalDate.now()

                        // Other keys count months back from today: key 3 gives the month three
                        // before the current one. It is formatted as full month name and year in
                        // the default locale, then passed through DateFormatter.formatMonth.
                        val date1 = key?.toLong()

                        val date2 = if (date1 == null) null else if (date1 == Long.MIN_VALUE) today.plusMonths(Long.MAX_VALUE).plusMonths(
                            1L
                        ) else today.plusMonths(-date1)

                        // A null key falls back to the current month.
                        val monthText = formatter.format(date2 ?: LocalDate.now())
                        date = DateFormatter.formatMonth(
                            monthText
                        )
                    }
                    break
                }
                p += dateGroup.size + 1
            }

            // A header position with no matching group is reported rather than thrown, and the
            // header keeps whatever text the view already had.
            if (!found) {
                CrashReporter.logException(
                    IllegalStateException(
                        "Can't find date for position $position"
                    )
                )
            }

            val dateView = holder.itemView as SectionHeaderView
            if (!TextUtils.isEmpty(date)) {
                dateView.setText(date)
            }
            // Only the first row gets the compact top spacing.
            dateView.setCompactTop(position == 0)
        } else {
            val sourceItem =
                dateTransactions.getTransactionAt(position)

            val item = sourceItem as ListItem.DocumentItem

            val view = holder.itemView as DocumentItemView
            // The position tag is what onClick reads to find the quote.
            view.tag = position
            view.bindQuoteEstimate(
                item.document as
                        SalesQuoteEstimate, code, !hideDetails)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewType = RowType.rowTypes[viewType]
        var viewHolder: RecyclerView.ViewHolder
        if (viewType ===
            RowType.DATE
        ) {
            val item =
                SectionHeaderView(parent.context, null)
            viewHolder = TransactionViewHolder(item)
        } else {
            val item: View? = View.inflate(parent.context, R.layout.document_view, null)
            viewHolder = TransactionViewHolder(item!!)
            // Only quote rows get the click listener; header rows never reach onClick.
            item?.setOnClickListener(this)
        }
        val params =
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // Margins are zeroed so rows sit flush, with no gap between headers and quotes.
        params.setMargins(0, 0, 0, 0)
        viewHolder.itemView.layoutParams = params
        return viewHolder
    }

    override fun onClick(clickedView: View) {
        if (listener != null) {
            // Relies on the position tag set in onBindViewHolder; with a null listener, taps do
            // nothing.
            val position = clickedView.tag as Int
            val item =
                dateTransactions.getTransactionAt(position) as ListItem.DocumentItem
            val estimate = item.document as SalesQuoteEstimate
            listener.onTransactionClick(estimate)
        }
    }

    /**
     * Specialized callback for when a transaction is clicked by the user
     */
    interface OnTransactionClickListener {
        /**
         * Callback for when a transaction is clicked
         *
         * @param transaction Selected transaction
         */
        fun onTransactionClick(transaction: SalesQuoteEstimate)
    }
}

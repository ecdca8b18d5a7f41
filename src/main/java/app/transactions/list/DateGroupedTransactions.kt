/*
 * Groups list items into buckets by how many calendar months each lies before today, and exposes
 * them as a flat list in which each bucket is preceded by a header row. The constructor runs
 * groupByMonth once with the current date, and later calls rebuild items, monthIndexes and
 * dateTransactions from scratch. dateTransactions is a TreeMap, so buckets come out in ascending
 * month index: future-dated buckets (negative index) first, then the current month, then older
 * months. getTransactionAt reads only dateTransactions, so it reflects the latest grouping.
 */
package app.transactions.list

import android.util.Log
import app.analytics.CrashReporter
import app.analytics.DateFormatter
import app.attachment.TransactionFilters
import com.zenvonor.accounting.account.entities.Account
import com.zenvonor.accounting.transactions.entities.sortFinancials
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import java.text.ParseException
import java.util.TreeMap

class DateGroupedTransactions<T : TransactionFilters>(
    transactionFilters: T,
    transactions: List<ListItem>,
    userAccounts: List<Account>,
    val label: String,
    val subtitle: String,
    crashReporter: CrashReporter
) {

    var transactionFilters: T = transactionFilters

    var items: MutableList<ListItem> = ArrayList()
    /**
     * Distinct month indexes in the order they are first met while walking items, unlike the
     * sorted keys of dateTransactions.
     */
    val monthIndexes = ArrayList<Int>()
    val dateTransactions = TreeMap<Int, ArrayList<ListItem>>()

    fun groupByMonth(transactions: List<ListItem>, today: LocalDate) {
        items.clear()
        items.addAll(transactions)
        monthIndexes.clear()
        dateTransactions.clear()

        var currentDate: String? = null
        var monthIndex: Int? = null
        for (transaction in items) {
            // Only the previous item's date is cached, so the parse runs again whenever the date
            // string changes, even to a date seen earlier.
            if (currentDate == null || transaction.date.compareTo(currentDate) != 0) {
                currentDate = transaction.date
                monthIndex = try {
                    val parsedDate = DateFormatter.parseDate(currentDate)
                    // The month index is the number of whole months between the first days of the
                    // two months. For example, an item dated 2024-03-28 with today 2024-05-02
                    // gives 2.
                    LocalDate.of(parsedDate.year, parsedDate.month, 1)
                        .until(LocalDate.of(today.year, today.month, 1), ChronoUnit.MONTHS).toInt()
                } catch (e: ParseException) {
                    // An unparsable date skips the item. currentDate is cleared, so later items
                    // with the same string are parsed again and skipped as well.
                    currentDate = null
                    continue
                }

                if (!monthIndexes.contains(monthIndex)) monthIndexes.add(monthIndex)
            }

            val transactionsList = dateTransactions[monthIndex] ?: ArrayList()
            transactionsList.add(transaction)
            if (dateTransactions[monthIndex] == null && monthIndex != null) dateTransactions[monthIndex] = transactionsList
        }

        for (transaction in dateTransactions) {
            val list: ArrayList<ListItem> = transaction.value
            transaction.setValue(ArrayList(list.sortFinancials(0)))
        }
    }

    fun getTransactionAt(position: Int): ListItem? {
        var offset = 0
        var index = 0
        for (key in dateTransactions.keys) {
            val transactions = dateTransactions[key]!!

            if (position == offset) {
                // Represents the header
                return null
            }

            // Each bucket takes its size plus one header slot. With buckets of 2 and 3 items,
            // positions 0 and 3 are headers, and position 5 maps to item 1 of the second bucket.
            offset += transactions.size + 1
            if (position < offset) {
                var i = 0
                for (k in dateTransactions.keys) {
                    val t = dateTransactions[k]!!

                    i++
                    val dim = i + t.size
                    if (position < dim) {
                        index = position - i
                        break
                    }
                    i = dim
                }

                return transactions[index]
            }
        }

        Log.e("b", "Can't find transaction for position $position")
        return null
    }

    /**
     * This block comes after the property declarations, so items and both maps are initialized
     * before groupByMonth fills them.
     */
    init {
        ArrayList<Account>().addAll(userAccounts)
        groupByMonth(transactions, LocalDate.now())
    }
}

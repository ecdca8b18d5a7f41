package datedsections

import com.zenvonor.accounting.database.entities.RealmDated
import kotlinx.coroutines.CoroutineScope

/**
 * Holds rows of dated items merged into one date-ordered sequence by initSorted.
 */
class RealmDatedSortedList(var scope: CoroutineScope) {
    interface SortListener {
        fun onSorted()
    }
    var listener: SortListener? = null
    var items: List<List<RealmDated>> = listOf()
    // How many items of each row have been sorted so far.
    var offsets: MutableList<Int> = ArrayList()
    // Sorted pairs of row index and position within the row.
    val sortedPairs: MutableList<Pair<Int,Int>> = ArrayList()
    /**
     * Raw date strings for each row, aligned index by index with items.
     */
    var rawDates: List<List<String>> = listOf()
}

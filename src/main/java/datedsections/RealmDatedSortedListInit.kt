/*
 * Merges the not-yet-sorted tail of every row of raw date strings into one list, newest first.
 * Each result is appended to sortedPairs as a row-and-position pair, and that row's offset is
 * advanced. The listener is then notified on the main thread.
 */
package datedsections

import app.analytics.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

suspend fun RealmDatedSortedList.initSorted(){
    val timeStart = System.nanoTime()
    this.apply {
        val rawRows = rawDates.mapIndexed { firstIndex, row ->
            if (row.isNotEmpty()) {
            // Rows are read from offsets[firstIndex], so offsets must hold an entry for every row;
            // secondIndex counts from that offset, not from the row's start.
            row.subList(offsets[firstIndex], row.size).map{DateFormatter.parseDate(it)}.mapIndexed { secondIndex: Int, date: LocalDate ->
                Triple(first = firstIndex, second = secondIndex, third = date)
            }
            } else emptyList()
        }
        val flattened = ArrayList<Triple<Int,Int,LocalDate>>()
        rawRows.forEach {
            flattened.addAll(it)
        }
        flattened.sortWith(DatedDescendingComparator<Any?>())
        flattened.forEach { triple ->
            sortedPairs.add(Pair(triple.first, triple.second))
            // Each emitted entry advances its row's offset, so a later call only picks up dates
            // appended after this run.
            offsets[triple.first]++
        }
        withContext(Dispatchers.Main) {
            listener?.onSorted()
        }
    }
}

/*
 * A RecyclerView adapter base whose rows come from several Realm result sections merged by date
 * through a RealmDatedSortedList. submitSections creates a fresh sorted list, gives it the
 * sections and their dates, and starts sorting in the given scope. When the list reports onSorted,
 * the whole data set is refreshed. Subclasses supply mapItem to turn a stored item into a view
 * object.
 */
package datedsections

import com.zenvonor.accounting.database.entities.RealmDated
import io.realm.RealmResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class DateSortedAdapter<VO, VH : androidx.recyclerview.widget.RecyclerView.ViewHolder>
    : androidx.recyclerview.widget.RecyclerView.Adapter<VH>() {

    lateinit var sortedList: RealmDatedSortedList

    @Suppress("ObjectLiteralToLambda")
    val sortedListener = object : RealmDatedSortedList.SortListener {
        override fun onSorted() {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // Before the first submitSections the lateinit list is unset, so the count is 0 instead of
        // throwing.
        return if (::sortedList.isInitialized) sortedList.sortedPairs.size else 0
    }

    abstract fun mapItem(item: RealmDated): VO

    fun getItem(position: Int): VO {
        val sorted = sortedList
        // Each sorted pair is a section index and an index within that section. For example, (1,
        // 3) reads the fourth item of the second section.
        val pair = sorted.sortedPairs[position]
        return mapItem(sorted.items[pair.first][pair.second])
    }

    fun submitSections(sections: List<RealmResults<RealmDated>>, scope: CoroutineScope) {
        // Each submission replaces the sorted list, so state from earlier sections is not carried
        // over.
        sortedList = RealmDatedSortedList(scope)
        sortedList.apply {
            items = sections
            offsets = sections.map { 0 }.toMutableList()
            sections.sumOf { it.size }
            listener = sortedListener
            System.nanoTime()
            // Dates are copied out per section, in the same order as items, before sorting starts.
            rawDates = sections.map { sectionResults ->
                sectionResults.map { item -> item.date }
            }
            scope.launch {
                initSorted()
            }
        }
    }

}

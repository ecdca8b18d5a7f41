/*
 * Merges several Realm result lists into one ordered sequence, lazily. Each getItem call peeks at
 * the head of every source and consumes the one the comparator ranks highest, then maps and caches
 * it in loadedItems. Later reads of a loaded index are served from that cache. For example,
 * sources [5,3] and [4,1] with natural order give 5, 4, 3, 1.
 */
package app.sales

import io.realm.RealmResults

class MergedDocumentsIterator<T, M>(elements: List<RealmResults<T>>,
    val comparator: Comparator<T>,
    val mapper: (T) -> M
) {
    val loadedItems: ArrayList<M> = ArrayList<M>()

    val iterators: List<ListIterator<T>> = elements.map { it.listIterator() }
    /**
     * Fixed when the object is built, so it does not track later changes to the sources.
     */
    val totalSize: Int = elements.sumOf { it.size }

    val heapComparator: Comparator<Pair<ListIterator<T>, T>> = HeapComparator(this)

    fun getItem(index: Int): M {
        if (index >= totalSize || index < 0) {
            throw IndexOutOfBoundsException()
        }

        if (index >= loadedItems.size) {
            var currentSize = loadedItems.size
            // Loads the items one at a time until the cache covers the requested index.
            while (currentSize <= index) {
                // Peek at every source, then consume the element that ranks highest
                val head = iterators
                    .filter { it.hasNext() }
                    .map { i -> i.next().let { i to it }.also { i.previous() } }
                    .maxWithOrNull(heapComparator)
                    ?.first
                    ?.next()
                head?.let { loadedItems.add(mapper(it)) }

                currentSize++
            }
        }

        return loadedItems[index]
    }
}

/**
 * Ranks the head elements of the sources by the iterator's comparator.
 */
class HeapComparator<T>(private val iterator: MergedDocumentsIterator<T, *>) : Comparator<Pair<ListIterator<T>, T>> {
    override fun compare(a: Pair<ListIterator<T>, T>, b: Pair<ListIterator<T>, T>): Int =
        iterator.comparator.compare(a.second, b.second)
}

/*
 * Sorts triples by their LocalDate third component from latest to earliest, for merging dated rows
 * newest first.
 */
package datedsections

import org.threeten.bp.LocalDate
import java.util.Comparator

class DatedDescendingComparator<T> : Comparator<Any?> {

    override fun compare(triple1: Any?, triple2: Any?): Int {
        val triple1 = triple1 as Triple<Int, Int, LocalDate>
        val triple2 = triple2 as Triple<Int, Int, LocalDate>
        // Passing the second triple's date first reverses the natural order, so later dates
        // compare as smaller.
        return compareValues(triple2.third, triple1.third)
    }
}

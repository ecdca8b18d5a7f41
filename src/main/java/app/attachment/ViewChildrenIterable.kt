/*
 * Exposes a view's direct children as a Sequence and yields nothing for a view that is not a
 * ViewGroup. Each iterator() call starts a fresh pass from index 0.
 */
package app.attachment

import android.view.View
import android.view.ViewGroup
import java.util.ConcurrentModificationException

/**
 * Allows us to iterate over the child views.
 *
 * Usage
 *   for (child in ViewChildrenIterable(viewGroup)) {
 *       ...
 *   }
 */
class ViewChildrenIterable(private val view: View) : Sequence<View> {

    class ViewChildIterator(private val viewGroup: ViewGroup) : Iterator<View> {

        private val childCount: Int
        private var index: Int = 0

        /**
         * The child count is captured once, and hasNext throws ConcurrentModificationException if
         * it has changed since. A removal followed by an addition leaves the count equal and goes
         * unnoticed.
         */
        init {
            childCount = viewGroup.childCount
        }

        override fun hasNext(): Boolean {
            if (childCount != viewGroup.childCount) throw ConcurrentModificationException()
            return index < childCount
        }

        override fun next(): View {
            if (!hasNext()) throw NoSuchElementException()
            return viewGroup.getChildAt(index++)
        }
    }

    override fun iterator(): Iterator<View> {
        if (view !is ViewGroup) return emptyList<View>().iterator()
        return ViewChildIterator(view)
    }
}

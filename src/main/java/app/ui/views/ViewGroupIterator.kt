/*
 * Iterates a ViewGroup's children by index.
 */
package app.ui.views

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(val group:ViewGroup):MutableIterator<View> {

    var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Decrements first, undoing next's increment, so the following child, shifted down, is
     * returned next.
     */
    override fun remove() { group.removeViewAt(--index) }
}

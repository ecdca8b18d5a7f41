package app.touchdelegate

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/**
 * A composite [TouchDelegate] that can containt other [TouchDelegate]'s.
 * After that, [ExpandedTouchDelegate] will pass [MotionEvent]'s to them.
 * @param view The parent view.
 * @param touchDelegates The list of [TouchDelegate]'s.
 */
class ExpandedTouchDelegate(
    view: View,
    touchDelegates: List<TouchDelegate>
) : TouchDelegate(Rect(), view) {
    /**
     * Copied so that later changes to the passed list do not alter dispatch.
     */
    private val delegates = touchDelegates.toList()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var handledAtLeastOnce = false
        // Every delegate gets the event even after one has handled it. The result is true if any
        // of them handled it.
        val x = event.x
        val y = event.y
        for (delegate in delegates) {
            event.setLocation(x, y)

            val handled = delegate.onTouchEvent(event)
            if (handled || handledAtLeastOnce) {
                handledAtLeastOnce = true
            }
        }
        return handledAtLeastOnce
    }
}

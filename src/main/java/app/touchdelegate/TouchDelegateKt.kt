package app.touchdelegate

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewTreeObserver

/**
 * Create a composite [ExpandedTouchDelegate].
 * @param touchBoundsView The parent view.
 * @param touchBoundsList The list of expanded [TouchDelegateBuilder] insets.
 * @return An [ExpandedTouchDelegate] containing all the [TouchDelegateBuilder]'s you have specified.
 */
fun createDelegate(
    touchBoundsView: View,
    touchBoundsList: List<TouchDelegateBuilder>
): ExpandedTouchDelegate {
    // Builders with no view, or whose view is not shown, are skipped, so hidden views get no
    // enlarged area.
    return ExpandedTouchDelegate(
        touchBoundsView,
        touchBoundsList.filter { it.view?.isShown == true }.mapNotNull { it.convertToTouchDelegate(touchBoundsView) }
    )
}

/**
 * Set a composite [ExpandedTouchDelegate] on this view and rebuild it on every global layout
 * while the view is attached to a window.
 * @param touchBoundsList The list of expanded [TouchDelegateBuilder] insets.
 */
fun View.attachTouchDelegate(
    touchBoundsList: List<TouchDelegateBuilder>
) {
    // The delegate is set once now and rebuilt on every layout, since its bounds depend on view
    // positions that can move.
    this.touchDelegate = createDelegate(this, touchBoundsList)
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        this.touchDelegate = createDelegate(this, touchBoundsList)
    }

    // The layout listener is registered only while the view is attached, so a detached view's
    // observer no longer holds it.
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View?) {
            view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }

        override fun onViewDetachedFromWindow(view: View?) {
            view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        }
    })
}

/**
 * Create a composite [TouchDelegateBuilder].
 * @receiver The view for the touch bounds.
 * @param left The number of pixels to expand on the left.
 * @param top The number of pixels to expand on the top.
 * @param right The number of pixels to expand on the right.
 * @param bottom The number of pixels to expand on the bottom.
 */
inline fun View.createTouchBounds(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
): TouchDelegateBuilder = TouchDelegateBuilder(this, left, top, right, bottom)

/**
 * Builds a [TouchDelegate] whose bounds are the target view's hit rect, moved into the
 * coordinates of [parentView] and expanded by the insets; null when there is no target view.
 */
private fun TouchDelegateBuilder.convertToTouchDelegate(parentView: View): TouchDelegate? {
    val targetView = view ?: return null
    val rect = Rect()
    targetView.getHitRect(rect)
    val parentLocation = IntArray(2)
    parentView.getLocationInWindow(parentLocation)
    val targetParentLocation = IntArray(2)
    (targetView.parent as View).getLocationInWindow(targetParentLocation)
    val offsetX = targetParentLocation[0] - parentLocation[0]
    rect.left += offsetX
    rect.right += offsetX
    val offsetY = targetParentLocation[1] - parentLocation[1]
    rect.top += offsetY
    rect.bottom += offsetY
    // Positive insets grow the rect outward and negative ones shrink it.
    rect.left -= left
    rect.top -= top
    rect.right += right
    rect.bottom += bottom
    return TouchDelegate(rect, targetView)
}

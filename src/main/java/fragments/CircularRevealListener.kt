/*
 * On the first global layout, reveals the view with a circular animation from the fragment's
 * reveal center, or from the top-left corner when that center is null. The reveal grows to the
 * larger of width and height, and the listener then unregisters itself so it runs only once.
 */
package fragments

import android.animation.Animator
import android.graphics.Point
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver

class CircularRevealListener(private val fragment: RevealFragment, private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val startDelay = RevealFragment.DEFAULT_REVEAL_DELAY

        val maxRadius = maxOf(view.width, view.height).toFloat()
        val point: Point? = fragment.revealCenter
        val animator: Animator = ViewAnimationUtils.createCircularReveal(view, point?.x ?: 0, point?.y ?: 0, 0f, maxRadius)

        animator.duration = fragment.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

        view.visibility = View.VISIBLE

        animator.start()

        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

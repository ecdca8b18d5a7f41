package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The entry animation of the create screens: the window shows the given colour while the screen's
 * container fades in over it.
 */
object ContainerAnimator {
    private const val DURATION = 300L

    @JvmStatic
    fun animate(activity: Activity, container: View, @ColorRes colorRes: Int, listener: Animator.AnimatorListener?) {
        activity.window.decorView.setBackgroundColor(ContextCompat.getColor(activity, colorRes))
        container.alpha = 0f
        val animator = ObjectAnimator.ofFloat(container, View.ALPHA, 0f, 1f).setDuration(DURATION)
        listener?.let { animator.addListener(it) }
        animator.start()
    }
}

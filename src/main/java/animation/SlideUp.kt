package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Slides [view] up from the bottom of the screen over the window's background in [colorRes];
 * [onEnd] runs when the slide has finished.
 */
fun slideUpAnimate(activity: Activity, view: View, @ColorRes colorRes: Int, onEnd: (() -> Unit)?) {
    activity.window.decorView.setBackgroundColor(ContextCompat.getColor(activity, colorRes))
    val height = activity.resources.displayMetrics.heightPixels.toFloat()
    view.translationY = height
    view.animate().translationY(0f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    }).start()
}

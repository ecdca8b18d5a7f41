/*
 * Collapses the section's row container and clears the loading state on the callback when a fade
 * animation ends; start and repeat events are ignored.
 */
package app.paymentsections

import android.view.View
import android.view.animation.Animation

import app.databinding.DualLayoutBinding

class FinancialItemFadeListener(val owner: FinancialItemView) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        (owner.binding.content as DualLayoutBinding).secondLayout.visibility = View.GONE
        owner.callback.setLoading(false)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/*
 * Scales the button inside a FabSheetGroup with a ViewPropertyAnimator and records whether a show
 * is under way. animator holds the running animation until its end callback clears it.
 * animationState stays pendingVisibility while the button grows and becomes 0 when the grow ends.
 */
package app.ui.clicks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.view.ViewPropertyAnimator
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup

class FabAnimator {

    companion object {
        const val pendingVisibility = 2
    }

    var animator: ViewPropertyAnimator? = null
    var animationState: Int = pendingVisibility

    fun animateFab(
        fabSheetGroup: FabSheetGroup,
        scale: Int,
        duration: Long,
        timeInterpolator: TimeInterpolator,
        onEndAction: () -> Unit
    ) {
        val fab = fabSheetGroup.findViewById<ExtendedFloatingActionButton>(
            R.id.fab_sheet_group_fab
        )
        // Both axes scale to the same whole-number factor; show passes 1, which is full size.
        animator = fab.animate()
            .scaleX(scale.toFloat())
            .scaleY(scale.toFloat())
            .setInterpolator(timeInterpolator)
            .setDuration(duration)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // animator is cleared before onEndAction runs, so the action already sees
                        // no running animation.
                        animator = null
                        onEndAction()
                    }
                }
            )
        // The button is enabled as soon as the animation starts, not when it finishes.
        fab.isEnabled = true
    }

    /** Grows the group's button back to full size; a running animation is stopped first. */
    fun show(fabSheetGroup: FabSheetGroup) {
        animator?.cancel()
        animationState = pendingVisibility
        // Grows over 200 ms with deceleration. animationState returns to 0 only through
        // onAnimationEnd.
        animateFab(fabSheetGroup, 1, 200L, android.view.animation.DecelerateInterpolator()) { animationState = 0 }
    }
}

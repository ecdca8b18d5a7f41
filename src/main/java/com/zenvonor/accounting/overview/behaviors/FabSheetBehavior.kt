/*
 * Lets a FabSheetGroup inside a CoordinatorLayout react to its surroundings. Layout dependencies
 * are matched and forwarded through a BehaviorChain that holds a FabSheetScrollBehavior and
 * registers AppBarLayout as a view type. Nested scrolling is handled directly: a consumed downward
 * scroll starts a hide animation unless one is already running or done, and a consumed upward
 * scroll calls show on the group.
 */
package com.zenvonor.accounting.overview.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import ui.behaviors.BehaviorChain
import app.ui.clicks.HideFabAction
import com.google.android.material.animation.AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR
import com.google.android.material.appbar.AppBarLayout
import com.zenvonor.accounting.screens.views.menusheet.FabSheetGroup
import app.ui.fab.FabSheetScrollBehavior

class FabSheetBehavior(
    context: Context,
    attributeSet: AttributeSet?
) : CoordinatorLayout.Behavior<FabSheetGroup>(context, attributeSet) {

    /**
     * Configured once in init; every dependency check and dependency change goes through it.
     */
    private val delegate: BehaviorChain = BehaviorChain()

    init {
        delegate.behaviors.add(FabSheetScrollBehavior())
        delegate.viewTypes.add(AppBarLayout::class.java)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FabSheetGroup, dependency: View): Boolean {
        return delegate.matchesAnyViewType(dependency)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FabSheetGroup, dependency: View): Boolean {
        delegate.onDependentViewChanged(parent, child, dependency)
        // Returning false tells CoordinatorLayout that this behavior did not change the child's
        // size or position.
        return false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FabSheetGroup,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FabSheetGroup,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Scrolling down hides the sheet, scrolling up shows it again
        when {
            // Only consumed scroll counts, and unconsumed scroll is ignored; when dyConsumed is
            // zero nothing happens.
            dyConsumed > 0 -> {
                val fabAnimator = child.visibilityAnimator
                val hideAction = HideFabAction(child)
                // State 1: the sheet is already hidden or being hidden
                if (fabAnimator.animationState != 1) {
                    val runningAnimation = fabAnimator.animator
                    if (runningAnimation != null) {
                        // Any running animation, such as a show, is cancelled first so that two
                        // animations never drive the group at once.
                        runningAnimation.cancel()
                        child.clearAnimation()
                    }
                    // The state is set before the animation starts, so scroll events that arrive
                    // during the hide are skipped by the guard above.
                    fabAnimator.animationState = 1
                    fabAnimator.animateFab(child, 0, 175L, FAST_OUT_LINEAR_IN_INTERPOLATOR, hideAction)
                }
            }
            dyConsumed < 0 -> {
                child.show()
            }
        }
    }
}

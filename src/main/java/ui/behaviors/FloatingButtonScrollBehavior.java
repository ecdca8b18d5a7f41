package ui.behaviors;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import views.DocumentView;
import views.ViewAnimatorHelper;

/**
 * The dependency must be an AppBarLayout, or the cast throws.
 */
public class FloatingButtonScrollBehavior extends VisibilityAnimBehavior {
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        AppBarLayout appBarLayout = (AppBarLayout) view2;
        float totalScrollRange = appBarLayout.getTotalScrollRange();
        // Hide once the app bar is scrolled at least 70% of its range, show again below that.
        if (Math.abs(appBarLayout.getTop()) / totalScrollRange >= 0.7f) {
            // Skips while a hide is running, so repeated scroll events don't restart it.
            if (!this.animating && view.getVisibility() == View.VISIBLE) {
                ViewAnimatorHelper hideAnimator = DocumentView.animate(view);
                View scaleXTarget = hideAnimator.view.get();
                if (scaleXTarget != null) {
                    scaleXTarget.animate().scaleX(0.0f);
                }
                View scaleYTarget = hideAnimator.view.get();
                if (scaleYTarget != null) {
                    scaleYTarget.animate().scaleY(0.0f);
                }
                hideAnimator.setAlpha(0.0f);
                hideAnimator.setInterpolator(VisibilityAnimBehavior.FAST_OUT_SLOW_IN_INTERPOLATOR);
                View layerTarget = hideAnimator.view.get();
                if (layerTarget != null) {
                    layerTarget.animate().withLayer();
                }
                // The listener sets the view to GONE at the end and clears animating on end or
                // cancel.
                BehaviorAnimationListener behaviorAnimationListener = new BehaviorAnimationListener(this);
                View listenerTarget = hideAnimator.view.get();
                if (listenerTarget != null) {
                    hideAnimator.setListener(listenerTarget, behaviorAnimationListener);
                }
                hideAnimator.start();
            }
        } else if (view.getVisibility() != View.VISIBLE) {
            // Made visible before animating so the scale and alpha grow can be seen;
            // withEndAction(null) drops any earlier hide action.
            view.setVisibility(View.VISIBLE);
            ViewAnimatorHelper showAnimator = DocumentView.animate(view);
            View scaleXTarget = showAnimator.view.get();
            if (scaleXTarget != null) {
                scaleXTarget.animate().scaleX(1.0f);
            }
            View scaleYTarget = showAnimator.view.get();
            if (scaleYTarget != null) {
                scaleYTarget.animate().scaleY(1.0f);
            }
            showAnimator.setAlpha(1.0f);
            showAnimator.setInterpolator(VisibilityAnimBehavior.FAST_OUT_SLOW_IN_INTERPOLATOR);
            View layerTarget = showAnimator.view.get();
            if (layerTarget != null) {
                layerTarget.animate().withLayer();
            }
            View listenerTarget = showAnimator.view.get();
            if (listenerTarget != null) {
                listenerTarget.animate().setListener(null);
            }
            showAnimator.withEndAction(null);
            showAnimator.start();
        }
        return false;
    }
}

package ui.behaviors;

import android.view.View;

import views.ViewAnimatorListener;

/**
 * Keeps the behavior's animating flag in step with the hide animation.
 */
public class BehaviorAnimationListener implements ViewAnimatorListener {
    public final VisibilityAnimBehavior behavior;

    public BehaviorAnimationListener(VisibilityAnimBehavior visibilityAnimBehavior) {
        this.behavior = visibilityAnimBehavior;
    }

    @Override
    public void onAnimationCancel(View view) {
        this.behavior.animating = false;
    }

    @Override
    public void onAnimationEnd(View view) {
        this.behavior.animating = false;
        // The end sets 8 (GONE), and animateVisibility skips views that are GONE.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(View view) {
        this.behavior.animating = true;
    }
}

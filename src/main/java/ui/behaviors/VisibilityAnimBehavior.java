package ui.behaviors;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Base for coordinator behaviors; the animating flag is shared with subclasses and their
 * listeners.
 */
public abstract class VisibilityAnimBehavior<myView extends View, otherView extends View> {
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    public boolean animating;
    public ValueAnimator animator;

    // Scales the view out (hide) or in (show); a hidden view ends up INVISIBLE.
    public void animateVisibility(final View view, final boolean hide, long duration) {
        // A gone view is left alone, so a hidden view must be INVISIBLE to
        // animate again.
        if (view.getVisibility() != View.GONE) {
            ValueAnimator current = animator;
            if (current != null && current.isRunning()) {
                // A running animation is cancelled first so two animators never fight over the
                // scale.
                animator.cancel();
            }
            float from = hide ? 1.0F : 0.0F;
            float to = !hide ? 1.0F : 0.0F;
            // The flag is raised only while hiding and is cleared only when a hide ends.
            animating = hide;
            (animator = ValueAnimator.ofFloat(from, to)).setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float floatValue = (Float) animation.getAnimatedValue();
                    view.setScaleX(floatValue);
                    view.setScaleY(floatValue);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (hide) {
                        // INVISIBLE, not GONE, so a later show can still run.
                        view.setVisibility(View.INVISIBLE);
                        VisibilityAnimBehavior.this.animating = false;
                    }
                    // Listeners are removed at the end, so this animator's callbacks run only
                    // once.
                    animation.removeAllListeners();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (!hide) {
                        // A show makes the view visible at start so the grow from scale 0 can be
                        // seen.
                        view.setVisibility(View.VISIBLE);
                    }
                }
            });
            animator.start();
        }
    }

    public abstract boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, myView myview, otherView otherview);
}

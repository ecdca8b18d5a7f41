/*
 * Progress bar that animates through the intermediate values to a new progress instead of jumping,
 * with an accelerate-decelerate curve. It calls an optional callback when an animation ends with
 * the bar full. animateToProgress builds a fresh ValueAnimator from the current progress to the
 * target and keeps it in a field so the next call can cancel it. Each animator shares one end
 * listener, which checks for maximum progress.
 */
package com.zenvonor.accounting.onboarding.screens.firststeps.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

public class SmoothProgressBar extends ProgressBar {

    public ProgressAnimationCallback callback;
    public ValueAnimator animator;
    public int animationDuration = 500;

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateToProgress(int progress) {
        // Cancelling stops the old animator from writing progress alongside the new one; Android
        // also delivers onAnimationEnd for a cancelled running animator, so the end check can run
        // at this point.
        if (animator != null) {
            animator.cancel();
        }

        // Starting from getProgress makes a redirected animation continue from the value shown,
        // e.g. showing 55 when redirected to 70, it runs 55 to 70.
        animator = ValueAnimator.ofInt(getProgress(), progress);
        animator.addListener(animationEndListener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                setProgress(progress);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The duration is read when each animation is built, so setAnimationDuration affects only
        // later calls; the default is 500 ms.
        animator.setDuration(animationDuration);
        animator.start();
    }

    public final AnimatorListenerAdapter animationEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Only an end at getMax counts as finished; an animation to a lower value, or one
            // cancelled below the maximum, never triggers the callback.
            if (getProgress() == getMax() && callback != null) {
                callback.onFinished();
            }
        }
    };

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setCallback(ProgressAnimationCallback callback) {
        this.callback = callback;
    }

    public interface ProgressAnimationCallback {
        void onFinished();
    }
}

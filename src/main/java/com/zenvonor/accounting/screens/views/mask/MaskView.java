/*
 * Overlay view drawn with a MaskDrawable that consumes every touch and reports each one to an
 * optional OnMaskTouchListener. The constructor builds fade-in and fade-out animators whose
 * progress becomes the view's alpha through onAnimationUpdate. When the fade-out ends, the view is
 * hidden.
 */
package com.zenvonor.accounting.screens.views.mask;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvonor.accounting.R;

import drawable.MaskDrawable;

public class MaskView extends View implements ValueAnimator.AnimatorUpdateListener {

    public OnMaskTouchListener touchListener;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = context.getResources();

        // One duration, read from an integer resource, is used by both fades.
        long fadeDuration = resources.getInteger(R.integer.mask_fade_duration);

        setBackground(new MaskDrawable(resources));
        final ValueAnimator fadeInAnimation = ValueAnimator.ofFloat(0, 1);
        final ValueAnimator fadeOutAnimation = ValueAnimator.ofFloat(1, 0);

        fadeInAnimation.setDuration(fadeDuration);
        fadeOutAnimation.setDuration(fadeDuration);

        fadeOutAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE after fading to alpha 0 removes the view from layout and from touch
                // handling.
                setVisibility(GONE);
            }
        });

        fadeInAnimation.addUpdateListener(this);
        fadeOutAnimation.addUpdateListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (touchListener != null)
            touchListener.onMaskTouch();

        // Returning true consumes every event, so views below never get touches; the listener
        // fires on each event of a gesture, including down, moves and up.
        return true;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Alpha follows the animated value, 0 to 1 when fading in and 1 to 0 when fading out.
        setAlpha((Float) animation.getAnimatedValue());
    }

    public void setMaskViewTouchListener(OnMaskTouchListener listener) {
        touchListener = listener;
    }

    public interface OnMaskTouchListener {
        void onMaskTouch();
    }

}

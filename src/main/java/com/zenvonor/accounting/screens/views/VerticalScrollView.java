package com.zenvonor.accounting.screens.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A {@link NestedScrollView} that checks if the scrolling is horizontal or vertical and
 * only intercepts touch events for vertical scrolling.
 */
public class VerticalScrollView extends NestedScrollView {

    /**
     * Fed every intercepted event so that onScroll can classify the drag direction.
     */
    public final GestureDetector gestureDetector;

    /**
     * Constructor for the VerticalScrollView.
     *
     * @param context The context the view is created in.
     * @param attrs   The attribute set needed by the scroll view.
     */
    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        gestureDetector = new GestureDetector(context, new VerticalScrollListener());
        // A zero fading edge length means no fade is drawn at the top or bottom edges.
        setFadingEdgeLength(0);
    }

    /**
     * Overrides the default {@link NestedScrollView#onInterceptTouchEvent(MotionEvent)} method.
     * The event is intercepted only if the original method intercepts it and the scrolling
     * is vertical.
     *
     * @param ev The motion event.
     * @return Boolean returns true if the original method intercepts the event and the scroll is
     * vertical, false otherwise.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass is always called first so that it keeps tracking the gesture, even when
        // the result ends up discarded.
        boolean interceptDrawer = super.onInterceptTouchEvent(ev);
        // This is false until the detector reports a scroll, so down events and horizontal drags
        // are never intercepted and stay with the children.
        boolean consumeEvent = gestureDetector.onTouchEvent(ev);
        // Interception needs both conditions: the superclass wants the event, and the gesture is
        // vertical.
        return interceptDrawer && consumeEvent;
    }

    /**
     * This class detect if the scrolling is vertical or horizontal.
     */
    public class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Scroll method that detects if the scrolling is vertical or horizontal.
         *
         * @param e1        The first down motion event that started the scrolling.
         * @param ev        The move motion event that triggered the current onScroll.
         * @param distanceX The distance along the X axis that has been scrolled since the last
         *                  call to onScroll. This is NOT the distance between {@code e1}
         *                  and {@code ev}.
         * @param distanceY The distance along the Y axis that has been scrolled since the last
         *                  call to onScroll. This is NOT the distance between {@code e1}
         *                  and {@code ev}.
         * @return Boolean returns true if scrolling is vertical(Y-axis) and false if horizontal(X-axis).
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent ev, float distanceX, float distanceY) {
            // A purely diagonal move (equal distances) counts as horizontal. For example, dx 5 and
            // dy 5 gives false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}

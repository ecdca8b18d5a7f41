/*
 * View that shows page dots by installing a DotsDrawable as its background and forwarding the dot
 * count and selected index to it.
 */
package com.zenvonor.accounting.overview.card.graph.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.ui.styleables.StyleableIds;

public class ViewPagerDotsView extends View {

    public final DotsDrawable dotsDrawable;

    public ViewPagerDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index from StyleableIds.RoundsViewPagerView; a missing colour
        // defaults to 0, which is fully transparent, and missing sizes default to 50 px spacing
        // and 20 px radius.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.RoundsViewPagerView);
        int inactiveColor = typedArray.getColor(0, 0);
        int activeColor = typedArray.getColor(2, 0);
        int dotSpacing = typedArray.getDimensionPixelSize(3, 50);
        int dotRadius = typedArray.getDimensionPixelSize(1, 20);
        // Recycling comes after the last read, since the TypedArray must not be used once
        // returned.
        typedArray.recycle();

        DotsDrawable.DotsDrawableConfig config = new DotsDrawable.DotsDrawableConfig(inactiveColor, activeColor, dotSpacing, dotRadius);
        dotsDrawable = new DotsDrawable(config);
        setBackground(dotsDrawable);
    }

    /**
     * Both setters change a drawable field and call invalidateSelf, which asks this view, as the
     * drawable's holder, to redraw.
     */
    public void setActiveDot(int position) {
        dotsDrawable.activeDot = position;
        dotsDrawable.invalidateSelf();
    }

    public void setNumberOfDots(int numberOfDots) {
        dotsDrawable.numberOfDots = numberOfDots;
        dotsDrawable.invalidateSelf();
    }
}

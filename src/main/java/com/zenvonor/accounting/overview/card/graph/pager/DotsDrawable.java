/*
 * Draws a horizontal row of circular page dots and highlights the dot at activeDot in a separate
 * colour. Colours, spacing and radius are fixed from a DotsDrawableConfig at construction.
 * numberOfDots and activeDot are public fields that the owning view writes before calling
 * invalidateSelf to redraw. Alpha and colour filters are ignored.
 */
package com.zenvonor.accounting.overview.card.graph.pager;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DotsDrawable extends Drawable {

    public static class DotsDrawableConfig {
        public final int inactiveColor;
        public final int activeColor;
        public final int dotSpacing;
        public final int dotRadius;

        public DotsDrawableConfig(int inactiveColor, int activeColor, int dotSpacing, int dotRadius) {
            this.inactiveColor = inactiveColor;
            this.activeColor = activeColor;
            this.dotSpacing = dotSpacing;
            this.dotRadius = dotRadius;
        }
    }

    public int numberOfDots;
    public int activeDot = 0;
    public final int dotSpacing;
    public final int dotRadius;

    /**
     * The initializer belongs only to inactivePaint; activePaint has none and is created in the
     * constructor.
     */
    public final Paint activePaint, inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotsDrawable(DotsDrawableConfig config) {
        inactivePaint.setColor(config.inactiveColor);
        // Forces the inactive paint fully opaque, so any alpha in inactiveColor is dropped, while
        // activePaint keeps its colour's alpha.
        inactivePaint.setAlpha(255);
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setColor(config.activeColor);

        dotSpacing = config.dotSpacing;
        dotRadius = config.dotRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        // A count of zero or less draws nothing.
        if (numberOfDots > 0) {
            // Example: bounds 400 wide, 3 dots, radius 20, spacing 50 gives dotsWidth 60 + 100 =
            // 160 and a first centre at (400 - 160) / 2 + 20 = 140; later centres step by
            // dotSpacing to 190 and 240.
            int dotsWidth = (dotRadius * numberOfDots) + (dotSpacing * (numberOfDots - 1));
            int xPos = ((getBounds().width() - dotsWidth) / 2) + dotRadius;
            for (int i = 0; i < numberOfDots; i++) {
                // If activeDot lies outside 0 to numberOfDots - 1, no dot matches and all are
                // drawn inactive.
                Paint paint = i == activeDot ? activePaint : inactivePaint;
                // Each centre sits dotRadius below the top of the bounds, so the row hugs the top
                // edge rather than being centred vertically.
                canvas.drawCircle(xPos, dotRadius, dotRadius, paint);
                xPos += dotSpacing;
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        //do nothing
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        //do nothing
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

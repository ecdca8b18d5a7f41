/*
 * Draws the chart's horizontal time axis: a line along the top edge of its bounds, a dot at each
 * point position, and a period label beside each dot. Point positions arrive as fractions of the
 * bounds width in pointFractions, and nothing is drawn until that array is set. Items after
 * fadeAfterIndex are drawn with reduced alpha. The item at highlightIndex gets a larger dot inside
 * a ring and a bold label in the second color. A clearing ring paint cuts the line around each dot
 * before the dot is filled.
 */
package com.zenvonor.accounting.overview.card.graph.trends;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import trends.PeriodLabels;

import java.util.ArrayList;
import java.util.List;

public class GraphDrawable
extends Drawable {
    /**
     * Alpha 166, which is 65% of the full 255, rounded. Segments, dots and labels past
     * fadeAfterIndex use it.
     */
    public static final int FADED_ALPHA = Math.round(165.75f);
    public final Paint inDotPaint;
    public final Paint outDotPaint;
    public final Paint linePaint;
    public final TextPaint labelPaint;
    public final Paint ringPaint;
    public final LabelMetrics labelMetrics;
    public final PeriodLabels labels;
    /**
     * The four paints that setAlpha changes. ringPaint and the bubble paint created during draw
     * are not in this list.
     */
    public final List<Paint> paints;
    /**
     * Fractions of the bounds width, one per point, in left-to-right order. While it is null, draw
     * does nothing.
     */
    public float[] pointFractions;
    /**
     * Index of the last item drawn at full alpha; every higher index is faded.
     */
    public int fadeAfterIndex;
    public DotSizes dotRadii;
    /**
     * Index of the item drawn with the larger dot, the bubble and a bold label in outColor.
     */
    public int highlightIndex;
    public int inColor;
    public int outColor;

    public GraphDrawable(ColorPair colors, LabelMetrics labelMetrics, PeriodLabels labels) {
        this.paints = new ArrayList<Paint>();
        this.dotRadii = new DotSizes(1.0f, 1.0f);
        this.inColor = colors.inColor;
        this.outColor = colors.outColor;
        this.labelMetrics = labelMetrics;
        this.labels = labels;
        this.inDotPaint = new Paint(1);
        this.inDotPaint.setColor(this.inColor);
        this.outDotPaint = new Paint(1);
        this.outDotPaint.setColor(this.outColor);
        this.linePaint = new Paint();
        this.linePaint.setColor(this.inColor);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(new DisplayMetrics().density);
        this.labelPaint = new TextPaint(1);
        this.labelPaint.setTextSize(labelMetrics.textSize);
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        this.paints.add(this.inDotPaint);
        this.paints.add(this.outDotPaint);
        this.paints.add(this.linePaint);
        this.paints.add(this.labelPaint);
        // Fills and strokes in CLEAR transfer mode, so its circles erase what is already drawn
        // instead of painting over it.
        this.ringPaint = new Paint(1);
        this.ringPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.ringPaint.setStrokeWidth(2.0f);
        this.ringPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Segment i is the stretch of line that ends at point i, so it fades together with that point.
     */
    public final void drawSegment(Canvas canvas, int segment, int left, float right, float top) {
        if (segment > this.fadeAfterIndex) {
            this.linePaint.setAlpha(FADED_ALPHA);
        } else {
            this.linePaint.setAlpha(255);
        }
        canvas.drawLine((float)left, top, (float)right, top, this.linePaint);
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.pointFractions == null) {
            return;
        }
        // Each segment runs from the previous point to the current one; for the first point it
        // starts at the bounds' left edge.
        int previousLeft = this.getBounds().left;
        for (int i = 0; i < this.pointFractions.length; ++i) {
            float newLeft = (float)this.pointFractions[i] * (float)this.getBounds().width();
            this.drawSegment(canvas, i, previousLeft, newLeft, this.getBounds().top);
            previousLeft = (int)newLeft;
        }
        // Closing stretch from the last point to the right edge. It is faded whenever the last
        // point is faded.
        this.drawSegment(canvas, this.pointFractions.length - 1, previousLeft, this.getBounds().right, this.getBounds().top);
        for (int i = 0; i < this.pointFractions.length; ++i) {
            float newSize;
            float position = (float)this.pointFractions[i] * (float)this.getBounds().width();
            float halfy = this.getBounds().top;
            // Even items put their label above the axis by aboveOffset and odd items put it below
            // by belowOffset, so neighbouring labels sit on opposite sides.
            float labelY = i % 2 == 0 ? (halfy - this.labelMetrics.aboveOffset) : (halfy + this.labelMetrics.belowOffset);
            Paint paint = this.inDotPaint;
            float labelSize = this.labelMetrics.textSize;
            int labelColor = this.inColor;
            boolean bold = false;
            if (i == this.highlightIndex) {
                Paint bubblePaint;
                labelSize = this.labelMetrics.selectedTextSize;
                labelColor = this.outColor;
                bold = true;
                paint = this.outDotPaint;
                // Radii are divided by 1.3 so the erased disc, at 1.3 times the dot radius,
                // matches the configured size. For selectedRadius 13 the dot is 10, the erased
                // disc 13 and the bubble 16, which leaves a visible ring between 13 and 16.
                newSize = this.dotRadii.selectedRadius / 1.3f;
                float bubbleRadius = newSize * 1.6f;
                bubblePaint = new Paint(1);
                bubblePaint.setColor(this.inColor);
                canvas.drawCircle(position, halfy, bubbleRadius, bubblePaint);
            } else {
                newSize = this.dotRadii.radius / 1.3f;
            }
            paint.setAlpha(i > this.fadeAfterIndex ? FADED_ALPHA : 255);
            // Erases a disc slightly larger than the dot. This cuts a gap in the line and, for the
            // highlighted item, in the bubble.
            canvas.drawCircle(position, halfy, newSize * 1.3f, this.ringPaint);
            canvas.drawCircle(position, halfy, newSize, paint);
            this.labelPaint.setTextSize(labelSize);
            this.labelPaint.setColor(labelColor);
            this.labelPaint.setFakeBoldText(bold);
            this.labelPaint.setAlpha(i > this.fadeAfterIndex ? FADED_ALPHA : 255);
            // weeks use the day labels, months the week labels, years the month labels
            int ordinal = this.labels.period.ordinal();
            // The choice depends on Period's declaration order as set by the view: ordinal 1 is
            // MONTH, 2 is YEAR, and any other value falls to the day labels.
            String label = ordinal != 1 ? (ordinal != 2 ? this.labels.dayLabels.getLabel(i) : this.labels.monthLabels.getLabel(i)) : this.labels.weekLabels.getLabel(i);
            canvas.drawText(label, position, labelY, this.labelPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        for (Paint paint : this.paints) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because faded items and erased rings leave partly
        // transparent pixels.
        return -3;
    }

    /**
     * Dot radii for ordinary and highlighted items. The constructor's 1.0 defaults stay in place
     * until the view supplies real sizes.
     */
    public static class DotSizes {
        public final float radius;
        public final float selectedRadius;

        public DotSizes(float radius, float selectedRadius) {
            this.radius = radius;
            this.selectedRadius = selectedRadius;
        }
    }

    public static class ColorPair {
        public final int inColor;
        public final int outColor;

        public ColorPair(int inColor, int outColor) {
            this.inColor = inColor;
            this.outColor = outColor;
        }
    }

    /**
     * Label offsets from the axis line, with text sizes for ordinary and highlighted labels.
     */
    public static class LabelMetrics {
        public final float aboveOffset;
        public final float belowOffset;
        public final float textSize;
        public final float selectedTextSize;

        public LabelMetrics(float aboveOffset, float belowOffset, float textSize, float selectedTextSize) {
            this.aboveOffset = aboveOffset;
            this.belowOffset = belowOffset;
            this.textSize = textSize;
            this.selectedTextSize = selectedTextSize;
        }
    }
}

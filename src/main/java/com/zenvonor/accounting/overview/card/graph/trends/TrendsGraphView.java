/*
 * Custom view that draws the trends chart: one bar-pair drawable per period, a grid, an axis strip
 * along the bottom and two marker labels for the chosen point. onSizeChanged drives layout. It
 * first sizes the axis strip, then layoutPoints spaces the points and sizes the bars, then
 * layoutLabels places the labels against the bars, and onDraw paints the result. The evenly spaced
 * point positions are kept as fractions of the view width. They are shared with GraphDrawable and
 * reused to map taps back to a point index. period must be set before the first layout pass.
 */
package com.zenvonor.accounting.overview.card.graph.trends;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.zenvonor.accounting.R;

import trends.DatapointDrawable;
import trends.DayLabels;
import trends.GridLineDrawable;
import trends.IndexListener;
import trends.MarkerLabelDrawable;
import trends.MonthAbbreviations;
import trends.PeriodLabels;
import trends.WeekPrefixLabel;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class TrendsGraphView
extends View {
    /**
     * Height of the strip under the plot that holds the axis and its labels: the below-label
     * offset plus the above-label offset. For example, 12px text with 4px spacing gives round(19.6
     * + 12) = 32.
     */
    public final int bottomInset;
    public final List<DatapointDrawable> dataPoints = new ArrayList<DatapointDrawable>();
    /**
     * Point whose money-in and money-out labels are shown. layoutPoints caps it at the last point.
     */
    public int selectedPointIndex;
    /**
     * Same array that GraphDrawable reads, so each new array built by layoutPoints is handed over
     * there.
     */
    public float[] pointFractions;
    public final GestureDetector gestureDetector;
    /**
     * Receives the index of a tapped point; taps are ignored while it is null.
     */
    public IndexListener periodTappedListener;
    public final float axisDotRadius;
    public final float axisDotRadiusSelected;
    public final MarkerLabelDrawable moneyInLabel;
    public final MarkerLabelDrawable moneyOutLabel;
    /**
     * The selected variants use the neutral on-surface color instead of the money accents. They
     * are chosen for points after selectedIndex.
     */
    public final MarkerLabelDrawable selectedMoneyInLabel;
    public final MarkerLabelDrawable selectedMoneyOutLabel;
    public final int moneyInColor;
    public final int moneyOutColor;
    public final int labelColor;
    public final String moneyInShortText;
    public final String moneyOutShortText;
    public final String moneyInShortAltText;
    public final String moneyOutShortAltText;
    public final GridLineDrawable plotBackground;
    public Period period;
    public final int axisColor;
    public final int transparentColor;
    /**
     * Last point drawn as current. Later points get faded axis items and the neutral label
     * variants.
     */
    public int selectedIndex;
    public final GraphDrawable graphDrawable;
    /**
     * Extra gap between the bottom of the plot and the axis strip.
     */
    public final int bottomPadding;

    public TrendsGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = context.getResources();
        float amountTextSize = resources.getDimension(R.dimen.text_size_12sp);
        float markerTextSize = resources.getDimension(R.dimen.text_size_14sp);
        float amountLabelHeight = amountTextSize * 1.3f;
        float amountLabelOffset = amountTextSize;
        float amountLabelOffset2 = amountLabelHeight + resources.getDimension(R.dimen.vertical_spacing_small);
        int labelColor = resources.getColor(R.color.on_surface_text);
        int primary = resources.getColor(R.color.primary);
        GraphDrawable.LabelMetrics labelMetrics = new GraphDrawable.LabelMetrics(amountLabelOffset, amountLabelOffset2, amountTextSize, markerTextSize);
        // Axis items are drawn in the on-surface text color; the highlighted axis item uses the
        // primary color.
        GraphDrawable.ColorPair colors = new GraphDrawable.ColorPair(labelColor, primary);
        MonthAbbreviations months = new MonthAbbreviations("", "");
        WeekPrefixLabel weeks = new WeekPrefixLabel(resources.getString(R.string.trends_week_prefix), "");
        DayLabels days = new DayLabels(LocalDate.now(), "", "");
        PeriodLabels labelStrategy = new PeriodLabels(months, weeks, days);
        this.graphDrawable = new GraphDrawable(colors, labelMetrics, labelStrategy);
        this.bottomInset = Math.round(amountLabelOffset2 + amountLabelOffset);
        this.axisDotRadius = resources.getDimension(R.dimen.trends_axis_dot_radius);
        this.axisDotRadiusSelected = resources.getDimension(R.dimen.trends_axis_dot_radius_selected);
        this.moneyInColor = resources.getColor(R.color.money_in_accent);
        this.moneyOutColor = resources.getColor(R.color.money_out_accent);
        this.axisColor = resources.getColor(R.color.on_surface_65_text);
        this.labelColor = resources.getColor(R.color.on_surface_65_text);
        this.transparentColor = resources.getColor(R.color.transparent);
        this.bottomPadding = (int)resources.getDimension(R.dimen.horizontal_spacing_large38);
        float insetLabelAdjustment = resources.getDimension(R.dimen.text_size_12sp);
        // TapListener resolves single taps to a point index.
        this.gestureDetector = new GestureDetector(context, new TapListener());
        this.moneyInLabel = this.createLabel(context, resources, insetLabelAdjustment, true, false);
        this.moneyOutLabel = this.createLabel(context, resources, insetLabelAdjustment, false, false);
        this.selectedMoneyInLabel = this.createLabel(context, resources, insetLabelAdjustment, true, true);
        this.selectedMoneyOutLabel = this.createLabel(context, resources, insetLabelAdjustment, false, true);
        this.moneyInShortText = resources.getString(R.string.transaction_type_money_in_short);
        this.moneyOutShortText = resources.getString(R.string.transaction_type_money_out_short);
        this.moneyInShortAltText = resources.getString(R.string.transaction_type_money_in_short);
        this.moneyOutShortAltText = resources.getString(R.string.transaction_type_money_out_short);
        Rect plotBounds = new Rect();
        this.plotBackground = new GridLineDrawable(context, 3, plotBounds);
        // 1 is View.LAYER_TYPE_SOFTWARE. Drawing into an offscreen layer lets the axis ring
        // paint's CLEAR mode erase to transparent within this view.
        this.setLayerType(1, null);
    }

    /**
     * Horizontal inset before the first point and after the last. MONTH uses a wider inset, and
     * YEAR shares WEEK's default through the final return. Switching on a null period throws
     * NullPointerException.
     */
    private float getLeftRightPadding() {
        Resources resources = this.getResources();
        switch (this.period) {
            case WEEK: {
                return resources.getDimension(R.dimen.horizontal_spacing_default);
            }
            case MONTH: {
                return resources.getDimension(R.dimen.horizontal_spacing_large40);
            }
        }
        return resources.getDimension(R.dimen.horizontal_spacing_default);
    }

    /**
     * Counts are 7 for WEEK, 4 or 5 for MONTH and 12 otherwise, so the spacing divisor in
     * layoutPoints is never zero.
     */
    private int getNumberOfDatapoints() {
        int numberOfDataPoints = 12;
        switch (this.period) {
            case WEEK: {
                numberOfDataPoints = 7;
                break;
            }
            case MONTH: {
                // four or five weeks depending on the length of the current month
                LocalDate startDate = LocalDate.now();
                // Only a 28-day February gives 4; a 30-day month, for example, gives 5.
                numberOfDataPoints = startDate.lengthOfMonth() <= 28 ? 4 : 5;
            }
        }
        return numberOfDataPoints;
    }

    public final void layoutPoints() {
        DatapointDrawable point;
        int numberOfDataPoints = this.getNumberOfDatapoints();
        // Drawables are rebuilt only when the count changes, so moving between periods with equal
        // counts keeps the existing ones.
        if (numberOfDataPoints != this.dataPoints.size()) {
            this.dataPoints.clear();
            for (int i2 = 0; i2 < numberOfDataPoints; ++i2) {
                point = new DatapointDrawable(this.moneyInColor, this.moneyOutColor, this.axisColor, this.labelColor, this.transparentColor);
                this.dataPoints.add(point);
            }
        }
        // Keeps the labelled point in range after the count shrinks. For example, index 6 from
        // WEEK becomes 3 for a four-week MONTH.
        this.selectedPointIndex = Math.min(this.selectedPointIndex, this.dataPoints.size() - 1);
        // Without a width there is nothing to lay out against. pointFractions then keeps its
        // previous value, which is null until a pass with a width has run.
        if (this.getWidth() <= 0) {
            return;
        }
        float leftRightPadding = this.getLeftRightPadding();
        this.pointFractions = new float[numberOfDataPoints];
        float pointWidth = (float)this.getWidth() - 2.0f * leftRightPadding;
        // Example: width 1000, inset 50 and 5 points give spacing 900/4 = 225. The points fall at
        // 50, 275, 500, 725 and 950, stored as fractions 0.05, 0.275 and so on.
        float barSpacing = pointWidth / (float)(numberOfDataPoints - 1);
        float point1 = leftRightPadding;
        for (int i3 = 0; i3 < numberOfDataPoints; ++i3) {
            this.pointFractions[i3] = point1 / (float)this.getWidth();
            point1+=barSpacing;
        }
        int plotBottom = this.getHeight() - this.getPaddingBottom() - this.bottomInset - this.bottomPadding;
        // Bar width is the smaller of a twelfth of the width (integer division) and 40% of the
        // spacing. In the example that is min(83, 90) = 83.
        float barWidth = Math.min((float)(this.getWidth() / 12), barSpacing * 0.4f);
        for (int j = 0; j < this.pointFractions.length; ++j) {
            point = this.dataPoints.get(j);
            // leftRightPadding is reused here as the running centre. It starts at the first point
            // and advances by the spacing each step.
            float centre = leftRightPadding;
            int left = Math.round(centre - (barWidth / 2.0f));
            int top = this.getPaddingTop();
            int right = Math.round(centre + (barWidth / 2.0f));
            // Bars span from the top padding to plotBottom, which lies above the bottom padding,
            // the axis strip and bottomPadding.
            point.setBounds(left, top, right, plotBottom);
            leftRightPadding+=barSpacing;
        }
        // Hands the current layout to the axis drawable. It receives the same fraction array and
        // learns from period which label set to use.
        this.graphDrawable.dotRadii = new GraphDrawable.DotSizes(this.axisDotRadius, this.axisDotRadiusSelected);
        this.graphDrawable.fadeAfterIndex = this.selectedIndex;
        this.graphDrawable.pointFractions = this.pointFractions;
        this.graphDrawable.labels.period = this.period;
        this.graphDrawable.invalidateSelf();
        this.plotBackground.setBounds(this.getPaddingLeft(), this.getPaddingTop(), this.getWidth() - this.getPaddingRight(), plotBottom);
    }

    /**
     * Builds a marker label on a shadowed bubble background. The non-selected variant colors its
     * text and dot with the money-in or money-out accent. The selected variant uses the neutral
     * on-surface color for both.
     */
    public final MarkerLabelDrawable createLabel(Context context, Resources resources, float leftPadding, boolean isIn, boolean isSelectedOrLast) {
        int contentTextColor;
        int dotColor = R.color.on_surface_65_text;
        if (isSelectedOrLast) {
            contentTextColor = R.color.on_surface_65_text;
        } else {
            contentTextColor = isIn ? R.color.money_in_accent : R.color.money_out_accent;
            dotColor = isIn ? R.color.money_in_accent : R.color.money_out_accent;
        }
        Drawable bubbleSource = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.background_with_shadows);
        int color = resources.getColor(dotColor);
        int color2 = resources.getColor(contentTextColor);
        float telltaleLength = resources.getDimensionPixelSize(R.dimen.horizontal_spacing_tiny);
        return new MarkerLabelDrawable(context, bubbleSource, leftPadding, color, color2, telltaleLength);
    }

    public final void layoutLabels() {
        if (this.pointFractions == null) {
            return;
        }
        // The first bar's width becomes the clamp margin, so a label flipped to the left of its
        // bar ends at the bar's left edge.
        int left = this.dataPoints.get((int)0).getBounds().left;
        int right = this.dataPoints.get((int)0).getBounds().right;
        // The clamp area spans the full width and ends where the axis strip and bottomPadding
        // begin.
        ClampBounds bounds = new ClampBounds(this.getWidth(), this.getHeight() - this.bottomInset - this.bottomPadding, right - left);
        int pointIndex = Math.min(this.selectedPointIndex, this.dataPoints.size() - 1);
        DatapointDrawable dataPoint = this.dataPoints.get(pointIndex);
        Rect dataPointBounds = dataPoint.getBounds();
        MarkerLabelDrawable moneyInLabel = pointIndex <= this.selectedIndex ? this.moneyInLabel : this.selectedMoneyInLabel;
        MarkerLabelDrawable moneyOutLabel = pointIndex <= this.selectedIndex ? this.moneyOutLabel : this.selectedMoneyOutLabel;
        // Each label starts just right of the bar, with its top level with the top of its own bar.
        ClampBounds.PlotRect inRect = new ClampBounds.PlotRect(dataPointBounds.right, dataPoint.moneyInBar.getTopY(), (int)moneyInLabel.width, (int)moneyInLabel.getHeight());
        ClampBounds.PlotRect outRect = new ClampBounds.PlotRect(dataPointBounds.right, dataPoint.moneyOutBar.getTopY(), (int)moneyOutLabel.width, (int)moneyOutLabel.getHeight());
        // lowerRect gets whichever label has the smaller top, so it is higher on screen, and
        // higherRect gets the other. swapped records which money label each one holds so the
        // results can be mapped back.
        boolean swapped = inRect.top > outRect.top;
        ClampBounds.PlotRect lowerRect;
        ClampBounds.PlotRect higherRect;
        if (swapped) {
            lowerRect = new ClampBounds.PlotRect(outRect);
            higherRect = new ClampBounds.PlotRect(inRect);
        } else {
            lowerRect = new ClampBounds.PlotRect(inRect);
            higherRect = new ClampBounds.PlotRect(outRect);
        }
        // Clamping each label may flip it to the left of the bar or slide it vertically.
        bounds.clamp(lowerRect);
        bounds.clamp(higherRect);
        // move the second label below the first one when they overlap
        int top = higherRect.top;
        // Example: lowerRect at top 100 with height 40 and higherRect at top 120. Since 120 lies
        // in [100, 140), higherRect moves to 140. Only vertical overlap is tested.
        if (top >= lowerRect.top && top < lowerRect.bottom() || higherRect.bottom() > lowerRect.top && higherRect.bottom() <= lowerRect.bottom()) {
            higherRect.top = lowerRect.bottom();
        }
        // shift both labels back into the plot when the second one no longer fits
        int verticalShift = 0;
        // Both labels move by the same amount so that higherRect's bottom lands on the area's
        // bottom, which keeps their stacking. For example, a bottom of 320 against 300 shifts both
        // up by 20.
        if (higherRect.left < bounds.bounds.left || higherRect.top < bounds.bounds.top || higherRect.right() > bounds.bounds.right() || higherRect.bottom() >= bounds.bounds.bottom()) {
            verticalShift = -(higherRect.bottom() - bounds.bounds.bottom());
            lowerRect.shift(0, verticalShift);
            higherRect.shift(0, verticalShift);
        }
        if (swapped) {
            inRect.set(higherRect.left, higherRect.top, higherRect.width, higherRect.height);
            outRect.set(lowerRect.left, lowerRect.top, lowerRect.width, lowerRect.height);
        } else {
            inRect.set(lowerRect.left, lowerRect.top, lowerRect.width, lowerRect.height);
            outRect.set(higherRect.left, higherRect.top, higherRect.width, higherRect.height);
        }
        moneyInLabel.setBounds(inRect.left, inRect.top, inRect.right(), inRect.bottom());
        moneyOutLabel.setBounds(outRect.left, outRect.top, outRect.right(), outRect.bottom());
    }

    /**
     * The drawing order sets the layering: bars first, then grid lines over them, then the axis
     * strip, and the two marker labels on top. The label pair is picked with the same test
     * layoutLabels uses, so the labels drawn are the ones that were positioned.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DatapointDrawable point : this.dataPoints) {
            point.moneyInBar.draw(canvas);
            point.moneyOutBar.draw(canvas);
        }
        this.plotBackground.draw(canvas);
        this.graphDrawable.draw(canvas);
        MarkerLabelDrawable moneyInLabel = this.selectedPointIndex <= this.selectedIndex ? this.moneyInLabel : this.selectedMoneyInLabel;
        MarkerLabelDrawable moneyOutLabel = this.selectedPointIndex <= this.selectedIndex ? this.moneyOutLabel : this.selectedMoneyOutLabel;
        moneyInLabel.draw(canvas);
        moneyOutLabel.draw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The axis drawable gets the bottom strip of height bottomInset above the bottom padding.
        // Its top edge is where the axis line is drawn.
        int bottom = h - this.getPaddingBottom();
        int top = bottom - this.bottomInset;
        this.graphDrawable.setBounds(this.getPaddingLeft(), top, w - this.getPaddingRight(), bottom);
        // layoutLabels reads the bar bounds and pointFractions that layoutPoints sets, so this
        // order must stay.
        this.layoutPoints();
        this.layoutLabels();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the following events of the gesture coming after
        // the down event, so the detector can recognise taps.
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setPeriodTappedListener(IndexListener periodTappedListener) {
        this.periodTappedListener = periodTappedListener;
    }

    public class TapListener
    extends GestureDetector.SimpleOnGestureListener {
        public TapListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Maps the tap's x, taken as a fraction of the width, to the first point whose
            // midpoint threshold lies to the right of it.
            if (TrendsGraphView.this.periodTappedListener != null) {
                float segmentThreshold;
                float x = event.getX() / (float)TrendsGraphView.this.getWidth();
                for (int i = 0; i < TrendsGraphView.this.pointFractions.length; ++i) {
                    if (i < TrendsGraphView.this.pointFractions.length - 1) {
                        segmentThreshold = TrendsGraphView.this.pointFractions[i];
                        // Example: fractions 0.05 and 0.275 give threshold 0.1625. A tap at 0.1
                        // selects index 0, while a tap at 0.2 moves on to index 1.
                        segmentThreshold+=(TrendsGraphView.this.pointFractions[i + 1] - TrendsGraphView.this.pointFractions[i]) / 2.0f;
                    } else {
                        // The last threshold is the width in pixels, and every fraction up to 1
                        // lies below it, so taps past the last midpoint pick the last point.
                        segmentThreshold = TrendsGraphView.this.getWidth();
                    }
                    if (!(x < segmentThreshold)) continue;
                    TrendsGraphView.this.periodTappedListener.onIndexChanged(i);
                    return true;
                }
            }
            return true;
        }
    }
}

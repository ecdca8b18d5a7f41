/*
 * Keeps a floating label rectangle inside a fixed area whose corner is at the origin. clamp
 * changes the given PlotRect in place. Horizontally it jumps the rectangle to the other side of
 * its anchor, and vertically it slides it just far enough back inside. PlotRect holds a mutable
 * left, top, width and height, and derives right and bottom from them.
 */
package com.zenvonor.accounting.overview.card.graph.trends;

public class ClampBounds {
    /**
     * Gap added to the horizontal jump. When the rectangle's left sits on an anchor's right edge
     * and margin equals the anchor's width, the jump puts the rectangle's right edge on the
     * anchor's left edge.
     */
    public final int margin;
    public final PlotRect bounds;

    public ClampBounds(int width, int height, int margin) {
        this.bounds = new PlotRect(0, 0, width, height);
        this.margin = margin;
    }

    /**
     * Example with bounds width 100 and margin 10: a rect at left 95 with width 20 has right 115,
     * so it shifts by -30 to left 65. Each axis gets at most one shift, and the new position is
     * not tested again.
     */
    public final void clamp(PlotRect rect) {
        if (rect.right() > this.bounds.right()) {
            rect.shift(- (this.margin + rect.width), 0);
        } else if (rect.left < this.bounds.left) {
            rect.shift(this.margin + rect.width, 0);
        }
        if (rect.bottom() > this.bounds.bottom()) {
            rect.shift(0, this.bounds.bottom() - rect.bottom());
        } else if (rect.top < this.bounds.top) {
            rect.shift(0, this.bounds.top - rect.top);
        }
    }

    public static class PlotRect {
        public int top;
        public int left;
        public int height;
        public int width;

        public PlotRect(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public int right() {
            return this.left + this.width;
        }

        public int bottom() {
            return this.top + this.height;
        }

        public void shift(int dX, int dY) {
            this.left+=dX;
            this.top+=dY;
        }

        public void set(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Rect{top=");
            sb.append(this.top);
            sb.append(", left=");
            sb.append(this.left);
            sb.append(", width=");
            sb.append(this.width);
            sb.append(", height=");
            sb.append(this.height);
            sb.append('}');
            return sb.toString();
        }

        public PlotRect(PlotRect other) {
            this.left = other.left;
            this.top = other.top;
            this.width = other.width;
            this.height = other.height;
        }
    }
}

package divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * For each child, first checks whether the divider is to be drawn using the DividerCallback object
 * and then draws it using the Paint.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public enum Side {
        TOP, BOTTOM
    }

    /**
     * Callback interface to measure whether the divider should be drawn on Top or Bottom of the View
     */
    public interface DividerCallback {
        boolean shouldDrawDivider(int position, RecyclerView parent, Side side);
    }

    public final DividerCallback callback;
    public final Paint paint;
    public final Side side;
    public final Rect bounds;

    /**
     * @param callback decides for each child whether its divider is drawn.
     * @param width    the width of the divider.
     * @param color    the color of the divider.
     * @param side     the side you want to add divider on.
     */
    public DividerDecoration(DividerCallback callback, float width, int color, Side side) {
        this.callback = callback;
        this.paint = new Paint();
        this.paint.setStrokeWidth(width);
        this.paint.setColor(color);
        this.side = side;
        this.bounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Lines span the parent's width inside its padding, further inset by bounds, which starts
        // empty so only padding applies.
        int startX = parent.getPaddingLeft() + bounds.left;
        int stopX = parent.getWidth() - (parent.getPaddingRight() + bounds.right);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The index passed is the child's position among attached children, not its adapter
            // position, so it changes as the list scrolls.
            final boolean shouldDrawDivider = callback.shouldDrawDivider(i, parent, side);
            if (shouldDrawDivider) {
                // The line is drawn on the child's top or bottom edge, centred on it, so half the
                // stroke width overlaps the neighbouring child.
                float startY = (side == Side.TOP)
                        ? child.getTop()
                        : child.getBottom();
                canvas.drawLine(startX, startY, stopX, startY, paint);
            }
        }
    }

}

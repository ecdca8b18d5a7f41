/*
 * Adds a convenience constructor that defaults to SkipEdgesCallback, so dividers skip the first
 * child's top and the last child's bottom.
 */
package divider;

public class DefaultDividerDecoration extends DividerDecoration {
    public DefaultDividerDecoration(
            DividerCallback callback,
            float width,
            int color,
            Side side
    ) {
        super(callback, width, color, side);
    }

    public DefaultDividerDecoration(float width, int color, Side side) {
        this(new SkipEdgesCallback(), width, color, side);
    }
}

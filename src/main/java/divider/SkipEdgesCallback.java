package divider;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Skips the divider on the top edge of the first child and on the bottom edge of the last child.
 */
public class SkipEdgesCallback implements DividerDecoration.DividerCallback {

    @Override
    public boolean shouldDrawDivider(int position, RecyclerView parent, DividerDecoration.Side side) {
        // With one child both edges are skipped; with no children this is never called.
        return !((position == 0 && side == DividerDecoration.Side.TOP) ||
                (position == parent.getChildCount() - 1 && side == DividerDecoration.Side.BOTTOM));
    }

}

/*
 * Vertical list for global search results that accepts only a GlobalSearchAdapter and draws bottom
 * dividers between result rows. The constructor installs a vertical LinearLayoutManager and a
 * DefaultDividerDecoration. That decoration's filter, the inner SeparatorDecorationFilter, looks
 * up item types through the adapter stored by setAdapter. While that field is null, the filter
 * suppresses every divider.
 */
package com.zenvonor.accounting.globalsearch;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.accounting.R;

import divider.DefaultDividerDecoration;
import divider.DividerDecoration;
import divider.SkipEdgesCallback;
import app.globalsearch.GlobalSearchAdapter;

public class GlobalSearchRecyclerView extends RecyclerView {

    /**
     * Typed reference to the attached adapter, set by setAdapter and read by the divider filter
     * for item types.
     */
    public GlobalSearchAdapter adapter;

    public GlobalSearchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = context.getResources();
        // getDimension already returns pixels, and the colour is the background colour resource,
        // so dividers look like gaps in the background.
        float dividerHeight = resources.getDimension(R.dimen.vertical_divider_small);
        int dividerColor = resources.getColor(R.color.background);
        addItemDecoration(new DefaultDividerDecoration(new SeparatorDecorationFilter(), dividerHeight, dividerColor, DividerDecoration.Side.BOTTOM));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        setLayoutManager(layoutManager);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // This check runs before super.setAdapter, so a rejected adapter is never attached.
        if (!(adapter instanceof GlobalSearchAdapter)) {
            // null also fails the instanceof test, so setAdapter(null) throws and an attached
            // adapter cannot be cleared through this method.
            throw new IllegalArgumentException(
                    "adapter must be an instance of " + GlobalSearchAdapter.class.getSimpleName());
        }
        super.setAdapter(adapter);

        this.adapter = (GlobalSearchAdapter) adapter;
    }

    public class SeparatorDecorationFilter extends SkipEdgesCallback {

        @Override
        public boolean shouldDrawDivider(int position, RecyclerView recyclerView, DividerDecoration.Side side) {

            if (adapter != null) {
                // The position passed in is used as an index among the laid-out child views, then
                // mapped to the item's adapter position, which is what item types are looked up
                // by.
                ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(position));
                int adapterPosn = holder != null ? holder.getAdapterPosition() : NO_POSITION;
                int itemCount = recyclerView.getAdapter().getItemCount();

                // No divider after the last item or next to a header
                if (adapterPosn == NO_POSITION
                        || adapter.getItemType(adapterPosn) == GlobalSearchAdapter.ViewType.HEADER
                        || adapterPosn >= itemCount - 1
                        || adapter.getItemType(adapterPosn + 1) == GlobalSearchAdapter.ViewType.HEADER) {

                    return false;
                }

                // Example with items Header, A, B, Header, C: A at 1 is followed by B, so the base
                // callback decides; B at 2 is followed by a header and C at 4 is the last item, so
                // neither gets a divider.
                return super.shouldDrawDivider(adapterPosn, recyclerView, side);
            }

            return false;
        }
    }
}

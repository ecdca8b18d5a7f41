/*
 * Sets up a vertical RecyclerView with a transparent bottom divider, a linear layout manager that
 * reports finished layouts, and extra bottom padding. Subclasses add their own decorations in
 * their init blocks, which run after this one.
 */
package com.zenvonor.accounting.screens.views.recyclerviews

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvonor.accounting.R
import divider.DefaultDividerDecoration
import divider.DividerDecoration

open class CustomRecyclerView(context: Context, attrs: AttributeSet?)
    : RecyclerView(context, attrs) {

    /**
     * Called after every completed layout pass with the RecyclerView state. Null means no
     * callback, and assigning a new listener replaces the earlier one.
     */
    var layoutListener: ((RecyclerView.State) -> Unit)? = null

    init {
        context.resources.run {
            val dividerSize = getDimension(R.dimen.vertical_divider_small)
            val dividerColor = ContextCompat.getColor(context, R.color.transparent)
            addItemDecoration(DefaultDividerDecoration(dividerSize, dividerColor, DividerDecoration.Side.BOTTOM))
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                // When the state is null, the listener is skipped.
                override fun onLayoutCompleted(state: State?) {
                    super.onLayoutCompleted(state)
                    state?.let {
                        layoutListener?.invoke(it)
                    }
                }
            }
            // With clipping off, items still draw inside the padding while scrolling, and the
            // bottom buffer leaves empty space after the last item.
            clipToPadding = false
            val verticalBuffer = getDimensionPixelOffset(R.dimen.vertical_buffer)
            // Keeps the left, top and right padding from XML and replaces only the bottom.
            setPadding(paddingLeft,
                       paddingTop,
                       paddingRight,
                       verticalBuffer)
        }
    }
}

/*
 * Draws a header above each RecyclerView child whose tag is a HeaderTag reporting a visible
 * header, reusing one detached view for every header. getItemOffsets reserves space by binding and
 * measuring that view for each item. onDraw binds, measures, lays out and paints it into the gap
 * above the child. Subclasses supply bindDecoration to fill the view from the tag. The constructor
 * adds optional dimension-resource padding to the view's own padding once.
 */
package datedsections

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class TaggedItemDecoration<in T : View, E : HeaderTag>(
    context: Context,
    private val view: T,
    private val topOverride: Int? = null,
    private val bottomOverride: Int? = null,
    paddingResources: PaddingResources = PaddingResources()
) : RecyclerView.ItemDecoration() {

    /** Header width and height; a WRAP_CONTENT height means the header is measured for each item. */
    private val fixedWidth = RecyclerView.LayoutParams.MATCH_PARENT
    private val fixedHeight = RecyclerView.LayoutParams.WRAP_CONTENT

    init {
        val resources = context.resources
        // A missing resource id adds zero; for example, 16px of existing left padding plus a start
        // resource of 8px gives a left padding of 24px.
        val startPadding = paddingResources.startRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        val topPadding = paddingResources.topRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        val endPadding = paddingResources.endRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        val bottomPadding = paddingResources.bottomRes?.let { resources.getDimensionPixelSize(it) } ?: 0

        val padding = Padding(
            view.paddingLeft + startPadding,
            view.paddingTop + topPadding,
            view.paddingRight + endPadding,
            view.paddingBottom + bottomPadding
        )

        // The view is never attached to a parent, so these layout params only feed the
        // getChildMeasureSpec calls in measureView.
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A child whose tag is null or not a HeaderTag gets no extra offset.
        val decorationData = (view.tag as? E)
        if (decorationData?.isHeaderVisible() == true) {
            val fixedHeight = fixedHeight
            // With a WRAP_CONTENT height, the header is bound to this item's tag and measured,
            // since its text can change its height; the else branch applies only to a fixed pixel
            // height.
            if (fixedHeight == RecyclerView.LayoutParams.WRAP_CONTENT) {
                bindDecoration(this.view, decorationData)
                measureView(this.view)
                // Pushing the child down by the header height leaves the gap that onDraw later
                // paints into.
                outRect.top = this.view.measuredHeight
            } else {
                outRect.top = fixedHeight
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val decorationData = (child.tag as? E)

            if (decorationData?.isHeaderVisible() != true) {
                continue
            }

            // Saving and restoring around the translate stops each header's offset from adding to
            // the next one's.
            canvas.save()

            bindDecoration(view, decorationData)
            measureView(view)
            view.layout(parent.paddingStart, 0, parent.paddingStart + view.measuredWidth, view.measuredHeight)

            // Moves the header into the reserved gap just above the child: a child whose top is at
            // 120 with a 40px header is drawn starting at y=80.
            canvas.translate(parent.paddingStart.toFloat(), (child.top - view.height).toFloat())
            view.draw(canvas)

            canvas.restore()
        }
    }

    abstract fun bindDecoration(view: T, decorationData: E)

    /**
     * Reads padding from the argument but layout params from this.view; every call in this class
     * passes this.view, so the two agree.
     */
    fun measureView(view: T) {
        val left = 0 + view.paddingLeft
        val top = 0 + view.paddingTop
        val right = 0 + view.paddingRight
        val bottom = 0 + view.paddingBottom
        var widthSpec = View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY)
        val heightSpec  = View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY)

        widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, left + right, this.view.layoutParams.width)
        val heightSpecFinal: Int = ViewGroup.getChildMeasureSpec(heightSpec, top + bottom, this.view.layoutParams.height)
        view.measure(widthSpec, heightSpecFinal)
    }

    private class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)

    /**
     * Dimension resource ids for extra padding, where null adds nothing; start and end are added
     * to left and right padding.
     */
    class PaddingResources(
        val startRes: Int? = null,
        val topRes: Int? = null,
        val endRes: Int? = null,
        val bottomRes: Int? = null
    )
}

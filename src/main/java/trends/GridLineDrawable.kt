/*
 * Draws lineCount evenly spaced dashed horizontal lines inside the drawable's bounds, after
 * insetting them by padding. The constructor sets up the dashed line paint once from dimension and
 * colour resources, and draw reuses it on every call.
 */
package trends

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.zenvonor.accounting.R
import androidx.core.content.res.ResourcesCompat

class GridLineDrawable(context: Context, private val lineCount: Int, val padding: Rect) : Drawable() {

    private val linePaint: Paint = Paint()

    init {
        val metrics = DisplayMetrics()
        val density = metrics.density
        val sizePixelSize = context.resources.getDimensionPixelSize(R.dimen.graph_dashed_effect_size)
        // Dash and gap are both the graph_dashed_effect_size dimension, so dashes and spaces have
        // equal length.
        val dashedPathEffect = DashPathEffect(floatArrayOf(sizePixelSize.toFloat(), sizePixelSize.toFloat()), 0f)
        linePaint.color = ContextCompat.getColor(context,R.color.on_surface_65_text)
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = density
        linePaint.pathEffect = dashedPathEffect
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        textPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.text_size_12sp).toFloat()
        textPaint.color = ContextCompat.getColor(context,R.color.on_surface_65_text)
    }

    /**
     * The rectangle is recomputed from bounds and padding on every draw, so resizing the drawable
     * needs no other call.
     */
    override fun draw(canvas: Canvas) {
        val left = bounds.left + padding.left
        val top = bounds.top + padding.top
        val right = bounds.right - padding.right
        val bottom = bounds.bottom - padding.bottom
        val drawableRect = Rect(left, top, right, bottom)
        // With a lineCount of 0 or 1 nothing is drawn, which also keeps the divisor below from
        // being zero.
        if (lineCount > 1) {
            val boundsHeight = drawableRect.height()
            // Integer division gives the step between lines. A height of 100 with 3 lines gives a
            // step of 50, so lines fall at top, top+50 and top+100. With 4 lines the step is 33,
            // so the last line lands at top+99.
            val padding = boundsHeight / (lineCount - 1)
            var y = drawableRect.top
            repeat(lineCount) {
                canvas.drawLine(drawableRect.left.toFloat(), y.toFloat(), drawableRect.width().toFloat(), y.toFloat(), linePaint)
                y += padding
            }
        }
    }

    /**
     * Alpha and colour filters are ignored; the line paint keeps its resource colour.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }
}

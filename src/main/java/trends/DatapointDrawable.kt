package trends

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

/**
 * One period of the trends graph: a money-in bar on the left half of the bounds and a money-out
 * bar on the right half, each as tall as its height ratio of the bounds; future periods take the
 * future colours.
 */
class DatapointDrawable(@JvmField val inColor: Int, @JvmField val outColor: Int, @JvmField val futureInColor: Int,
                        @JvmField val futureOutColor: Int, backgroundColor: Int) : Drawable() {

    @JvmField
    val moneyInBar = BarSegment(true, inColor)

    @JvmField
    val moneyOutBar = BarSegment(false, outColor)

    private val backgroundPaint = Paint().apply { color = backgroundColor }

    /**
     * Each bar takes half of the bounds' width.
     */
    val barWidth: Int
        get() = bounds.width() / 2

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, backgroundPaint)
        moneyInBar.draw(canvas)
        moneyOutBar.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    inner class BarSegment(private val leftHalf: Boolean, color: Int) {

        var heightRatio: Float = 0f

        private var width: Int = 0

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

        fun update(color: Int, width: Int) {
            paint.color = color
            this.width = width
        }

        fun getTopY(): Int = bounds.bottom - (bounds.height() * heightRatio).roundToInt()

        fun draw(canvas: Canvas) {
            if (heightRatio <= 0f) {
                return
            }
            // A width given before the first layout (0) means half of the bounds, as laid out now.
            val barWidth = if (width <= 0) barWidth else width
            val left = if (leftHalf) bounds.left else bounds.right - barWidth
            canvas.drawRect(left.toFloat(), getTopY().toFloat(), (left + barWidth).toFloat(), bounds.bottom.toFloat(), paint)
        }
    }
}

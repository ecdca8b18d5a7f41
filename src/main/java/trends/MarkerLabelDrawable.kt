/*
 * Draws a one-line label over a background drawable: a title, then a value, sharing one baseline.
 * update stores both strings, measures them and sets width. height depends only on text size,
 * background padding and gab. Callers must call update before draw, because draw force-unwraps
 * both strings. setBounds passes the same bounds to the background so it fills the whole label.
 */
package trends

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.zenvonor.accounting.R
import androidx.core.content.res.ResourcesCompat

/**
 * gab is the extra space kept inside the background's padding on every side of the text.
 */
class MarkerLabelDrawable(context: Context, private val background: Drawable, textSize: Float, titleColor: Int, valueColor: Int, private val gab: Float) : Drawable() {
    private var titleText: String? = null

    private var valueText: String? = null

    /**
     * Both x offsets are relative to bounds.left and are recomputed by every update.
     */
    private var valueStartX: Float = 0.toFloat()

    @JvmField
    var width: Float = 0.toFloat()

    private var titleX: Float = 0.toFloat()

    private val padding = Rect()

    private val titlePaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val valuePaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val fontMetrics: Paint.FontMetrics
    private val halfTextSize = textSize / 2

    /**
     * For example, a text size of 30 with background padding of 4 on top and bottom and a gab of 5
     * gives 30 + 8 + 10 = 48.
     */
    val height : Float
        get() = titlePaint.textSize + padding.top + padding.bottom + gab * 2

    init {
        // Copies the background's own padding into padding, so the text stays clear of its border.
        background.getPadding(padding)
        val typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        titlePaint.typeface = typeface
        valuePaint.typeface = typeface
        titlePaint.textSize = textSize
        valuePaint.textSize = textSize
        titlePaint.color = titleColor
        valuePaint.color = valueColor
        // Metrics are read once typeface and size are set
        fontMetrics = titlePaint.fontMetrics
    }

    fun update(title: String, value: String) {
        titleText = title
        valueText = value
        titleX = gab + padding.left
        // Half the text size separates title and value. With a gab of 5, a left padding of 4, a
        // title 40 wide and a text size of 20, titleX is 9 and valueStartX is 9 + 40 + 10 = 59.
        valueStartX = titleX + titlePaint.measureText(title) + halfTextSize
        // width is the right edge of the whole label, value end plus trailing gab and padding.
        width = valueStartX + valuePaint.measureText(value) + gab + padding.right
    }

    override fun draw(canvas: Canvas) {
        background.draw(canvas)
        // The baseline sits above the bottom by the descent, gab and bottom padding, so descenders
        // stay inside the background.
        val y = bounds.bottom - (fontMetrics.descent + gab + padding.bottom)
        canvas.drawText(titleText!!, bounds.left + titleX, y, titlePaint)
        canvas.drawText(valueText!!, bounds.left + valueStartX, y, valuePaint)
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        background.setBounds(left, top, right, bottom)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}

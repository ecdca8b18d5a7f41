package app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max
import app.ui.styleables.StyleableIds

/**
 * A TextView that automatically shrinks its text size to fit the available width.
 *
 * The text never gets smaller than a minimum size, read from the view's styled attributes
 * and defaulting to 10px.
 */
open class AutoShrinkTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    /** The smallest text size this view is allowed to shrink to, in pixels. */
    val minTextSize: Float

    /** The text size before the first shrink, restored when new text is set; 0 until then. */
    var originalTextSize: Float = 0F

    /**
     * Log tag for the minimum-size warning.
     */
    private val tag = AutoShrinkTextView::class.java.simpleName

    init {
        // The attributes must be recycled after reading, as done below.
        val styledAttribs = context.obtainStyledAttributes(attrs, StyleableIds.AutoShrinkTextView)
        minTextSize =
            styledAttribs.getDimension(0, 10f)
        styledAttribs.recycle()
    }

    /**
     * Overridden measurement logic. After the standard measurement, it checks if the
     * current text fits within the available space. If not, it decreases the text size
     * by 20% per pass until it fits or hits [minTextSize].
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super sets the measured size first; the check below only decides whether another pass is
        // needed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        // An unspecified width has no limit, so there is nothing to shrink toward.
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            return
        }

        // Padding counts toward the width the text needs.
        val requiredWidth = paint.measureText(text.toString()) + paddingLeft + paddingRight

        if (availableWidth < requiredWidth) {
            // Not enough space for the text. Shrink it down!
            if (originalTextSize == 0F) {
                // Saved only on the first shrink, so later passes do not overwrite the true
                // starting size.
                originalTextSize = textSize
            }
            val newSize = textSize * 0.8f // Reduce text size by 20% each pass
            // With 20px text and a 10px minimum, the passes give 16, 12.8, 10.24 and then 10.
            val adjustedSize = max(newSize, minTextSize)
            // Already at the minimum: stop requesting layouts, which prevents an endless measure
            // loop.
            if (adjustedSize == textSize) {
                Log.w(
                    tag, "Minimum text size $minTextSize reached. " +
                        "Not enough space ($availableWidth) for text [$text]"
                )
            }
            else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustedSize)
                // Request another pass with the new text size
                requestLayout()
            }
        }
    }

    /**
     * When new text is set, restore the original text size so that the next
     * measure pass can start from a clean state and shrink again if needed.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Runs for every text change, including calls the super constructor makes before
        // originalTextSize is 0.
        super.setText(text, type)
        // Reset text size to the original before new text is laid out (then measure will shrink if needed)
        if (originalTextSize != 0F) {
            // Restores the pre-shrink size so short new text is not left small.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
        }
        requestLayout() // Ensure the layout pass is triggered for the new text
    }
}

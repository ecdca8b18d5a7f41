package ui.text

import android.graphics.Typeface
import android.text.TextPaint

/**
 * Span to replace [android.graphics.Typeface] for a range of text.
 * A null typeface leaves the paint unchanged.
 */
class TypefaceTextSpan(@get:JvmName("spanTypeface") val typeface: Typeface?) :
        android.text.style.TypefaceSpan(null as String?) {


    /**
     * Both draw and measure state get the same typeface, so text is measured with the glyphs it is
     * drawn with.
     */
    override fun updateDrawState(drawState: TextPaint) {

        if (typeface != null) {
            drawState.typeface = typeface
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (typeface != null) {
            paint.typeface = typeface
        }
    }
}

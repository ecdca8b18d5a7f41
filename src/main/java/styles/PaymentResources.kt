/*
 * Sets a TextView's text appearance from a style resource through TextViewCompat rather than on
 * the view directly.
 */
package styles

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

object PaymentResources {

    /** Gives [textView] the text appearance [styleRes]. */
    @JvmStatic
    fun applyStyle(textView: TextView, @StyleRes styleRes: Int) {
        TextViewCompat.setTextAppearance(textView, styleRes)
    }
}

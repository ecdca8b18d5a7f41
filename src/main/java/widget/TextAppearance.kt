package widget

import android.widget.TextView
import androidx.annotation.StyleRes
import app.analytics.DateFormatter

/** Applies a text appearance style to this text view on every API level. */
fun TextView.applyTextAppearance(@StyleRes styleRes: Int) = DateFormatter.setTextAppearance(this, styleRes)

package utils

import android.content.res.ColorStateList
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

object EditTextUtils {

    /**
     * Limits [editText] to [maxLength] characters, in place of any length limit it had; zero or
     * less takes the limit away. Other input filters stay.
     */
    @JvmStatic
    fun setMaxLength(editText: EditText, maxLength: Int) {
        val filters = editText.filters.filterNot { it is InputFilter.LengthFilter }.toMutableList()
        if (maxLength > 0) {
            filters.add(InputFilter.LengthFilter(maxLength))
        }
        editText.filters = filters.toTypedArray()
    }

    /** Gives [textView]'s text and its compound drawables the colour [colorRes]. */
    @JvmStatic
    fun applyColor(textView: TextView, @ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(textView.context, colorRes)
        textView.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color))
    }
}

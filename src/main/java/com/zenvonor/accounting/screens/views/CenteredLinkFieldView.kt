/*
 * Shows one line built from optional left, center and right parts, with the center styled as a
 * link in a medium font. The link color is picked from the enabled state. The parts come from XML
 * attributes at inflation or from later setTexts calls, and clicks and enabled state are passed to
 * the inner text view.
 */
package com.zenvonor.accounting.screens.views

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.zenvonor.accounting.R
import com.zenvonor.accounting.databinding.CenteredLinkTextFieldBinding
import ui.text.TypefaceTextSpan

/**
 * A clickable text whose center part is highlighted as a link, with an optional text before and after it.
 */
class CenteredLinkFieldView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: CenteredLinkTextFieldBinding =
        CenteredLinkTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CenteredLinkFieldView)

        // Attribute indexes follow the styleable's order: 0 is the center text, 1 the left and 2
        // the right; a missing one becomes empty.
        val leftText = styledAttributes.getString(1) ?: ""
        val centerText = styledAttributes.getString(0) ?: ""
        val rightText = styledAttributes.getString(2) ?: ""

        styledAttributes.recycle()
        setTexts(centerText, leftText, rightText)
    }

    /**
     * A space follows a non-empty left part, but nothing separates center and right. With left By,
     * center terms and right '.', the text is 'By terms.', start is 2 and end is 8, so the span
     * covers ' terms' with its leading space. An empty center leaves end at 0, so no span is set.
     */
    fun setTexts(centerText: String, leftText: String = "", rightText: String = "") {
        var completeText = ""
        var start = 0
        var end = 0
        if (leftText.isNotEmpty()) {
            start = leftText.length
            completeText = "$leftText "
        }
        if (centerText.isNotEmpty()) {
            completeText += centerText
            end = completeText.length
        }
        if (rightText.isNotEmpty()) {
            completeText += rightText
        }
        if (end > 0) {
            val font: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_medium)
            // The color is fixed when setTexts runs, and setEnabled doesn't redo it. Before API 23
            // the one-argument getColor is used; from API 23 the theme overload is used with no
            // theme.
            val linkColor =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (binding.centeredLinkText.isEnabled) {
                        resources.getColor(R.color.primary)
                    } else {
                        resources.getColor(R.color.on_surface_65_text)
                    }
                } else {
                    if (binding.centeredLinkText.isEnabled) {
                        resources.getColor(R.color.primary, null)
                    } else {
                        resources.getColor(R.color.on_surface_65_text, null)
                    }
                }

            val spannableTitle = SpannableStringBuilder(completeText)
            spannableTitle.setSpan(TypefaceTextSpan(font), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableTitle.setSpan(ForegroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.centeredLinkText.text = spannableTitle
        } else {
            binding.centeredLinkText.text = completeText
        }
    }

    fun getText() = binding.centeredLinkText.text

    /**
     * Only the inner text view changes; this layout's own enabled flag stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.centeredLinkText.isEnabled = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.centeredLinkText.setOnClickListener(listener)
    }

}

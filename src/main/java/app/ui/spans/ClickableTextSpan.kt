package app.ui.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Shows a clickable piece of text as a link (the text view's link colour), underlined when its
 * span data asks; a tap runs its action.
 */
class ClickableTextSpan(private val spanData: SpanData) : ClickableSpan() {

    override fun onClick(widget: View) {
        spanData.clickableText.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = spanData.underline
    }
}

package app.ui.spans

import androidx.annotation.ColorRes

/** How a clickable piece of text shows: its colour and whether it is underlined. */
class SpanData(val clickableText: ClickableText, @ColorRes val colorRes: Int, val underline: Boolean)

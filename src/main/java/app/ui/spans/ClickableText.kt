package app.ui.spans

import android.view.View
import ui.text.ResourceText

/** A piece of a text that reacts to a tap: its words and what a tap does. */
class ClickableText(val text: ResourceText, val onClick: (View) -> Unit)

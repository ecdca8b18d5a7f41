package ui.text

import android.content.res.Resources

/**
 * A [ResourceText] backed by a raw string without resource mapping for localization
 */
data class StringText(val text: String) : ResourceText {
    /**
     * Returns the raw text; resources are ignored, so no localization applies.
     */
    override fun resolve(resources: Resources): String = text
}

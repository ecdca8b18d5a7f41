package ui.text

import android.content.res.Resources

/**
 * A localized text message that can be resolved with [Resources]
 */
interface ResourceText {
    /**
     * Resolve the text message to a String using Android [Resources]
     */
    fun resolve(resources: Resources): String
}

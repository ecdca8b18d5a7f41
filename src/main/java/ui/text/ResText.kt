package ui.text

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * A [ResourceText] backed by a string resource
 */
data class ResText(@StringRes val resId: Int) : ResourceText {
    /**
     * Resolved on each call, so it follows the current locale.
     */
    override fun resolve(resources: Resources): String = resources.getString(resId)
}

package ui.text

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * A [ResourceText] backed by a template string and string-based arguments
 */
data class TemplateResourceText(
    @StringRes val resId: Int,
    val formatArguments: List<String>,
) : ResourceText {
    /**
     * Arguments are spread in list order; a list shorter than the template's placeholders fails
     * formatting.
     */
    override fun resolve(resources: Resources): String =
            resources.getString(resId, *formatArguments.toTypedArray())
}

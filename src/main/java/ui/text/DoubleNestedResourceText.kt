package ui.text

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * A message formatted with another nested message, which can contain string arguments
 */
data class DoubleNestedResourceText(
    @StringRes val template: Int,
    @StringRes val nestedTemplate: Int,
    @StringRes val argument: Int,
) : ResourceText {
    /**
     * The argument resolves first, fills the nested template, and that result fills the outer
     * template.
     */
    override fun resolve(resources: Resources): String {
        val argument = resources.getString(argument)
        val nestedTemplate = resources.getString(nestedTemplate, argument)
        return resources.getString(template, nestedTemplate)
    }
}

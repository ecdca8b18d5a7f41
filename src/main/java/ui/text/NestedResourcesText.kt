/*
 * Resolves one string resource and passes its text as the format argument of another template.
 */
package ui.text

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * A message formatted with a nested message
 */
data class NestedResourcesText(
    @StringRes val template: Int,
    @StringRes val argument: Int,
) : ResourceText {
    override fun resolve(resources: Resources): String {
        // For example, template "Delete %1$s?" with argument "invoice" resolves to "Delete
        // invoice?".
        val argument = resources.getString(argument)
        return resources.getString(template, argument)
    }
}

package taldalix

import com.zenvonor.accounting.screens.views.taldalix.TaldaLixView

/**
 * Sets the title of the [TaldaLixView] from a string resource.
 */
fun TaldaLixView.setTitle(
    title: Int
) {
    // The argument is a string resource ID; an unknown ID makes getString throw.
    setTitle(context.getString(title))
}

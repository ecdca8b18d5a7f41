package attachfield

import com.zenvonor.accounting.screens.views.attachfield.AttachFieldView

/**
 * Sets the title of the [AttachFieldView] from a string resource.
 */
fun AttachFieldView.setTitle(
    title: Int
) {
    // The argument is a string resource ID; an unknown ID makes getString throw.
    setTitle(context.getString(title))
}

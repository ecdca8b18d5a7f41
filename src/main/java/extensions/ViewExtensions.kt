package extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.contextualmessage.ContextualBannerData
import app.ui.contextualmessage.ContextualMessage
import app.ui.contextualmessage.ContextualMessageData
import com.zenvonor.accounting.screens.views.readonlyfield.ReadOnlyField

/** One message shown by a contextual banner, with the message's own dismiss and collapse flags. */
fun ContextualMessageData.toBannerData(): ContextualBannerData = ContextualBannerData(
    messages = listOf(ContextualMessage(title, description, link, linkLabel)),
    collapsible = collapsible,
    dismissible = dismissible
)

/** Scrolls this scrolling container so that [child] (a direct child of its content) is at the top. */
fun View.scrollToView(child: View) {
    post { scrollTo(0, child.top) }
}

/** Shows the read-only fields of this list that have a value and hides the empty ones. */
fun ViewGroup.refreshFields() {
    children.filterIsInstance<ReadOnlyField>().forEach { it.isVisible = it.text.isNotEmpty() }
}

package app.document

import app.ui.contextualmessage.ContextualBannerData
import app.ui.contextualmessage.ContextualMessage
import app.ui.contextualmessage.ContextualMessageData

/**
 * The banner data a ContextualBanner shows for these messages, in order: it can be dismissed or
 * collapsed when any of its messages can.
 */
fun List<ContextualMessageData>.createListState(): ContextualBannerData = ContextualBannerData(
    messages = map { ContextualMessage(it.title, it.description, it.link, it.linkLabel) },
    collapsible = any { it.collapsible },
    dismissible = any { it.dismissible }
)

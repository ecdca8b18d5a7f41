@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.util2

import app.ui.contextualmessage.ContextualBannerData
import app.ui.contextualmessage.ContextualMessage
import app.ui.contextualmessage.ContextualMessageData

/** A contextual banner that shows the one message [data], with its dismiss and collapse options. */
fun createSingleState(data: ContextualMessageData): ContextualBannerData = ContextualBannerData(
    messages = listOf(ContextualMessage(data.title, data.description, data.link, data.linkLabel)),
    collapsible = data.collapsible,
    dismissible = data.dismissible
)

/*
 * Describes one contextual message and whether it can be dismissed or collapsed, storing texts as
 * ResourceText. Callers can build it from string resource ids and derive changed copies without
 * touching untouched fields.
 */
package app.ui.contextualmessage

import ui.text.ResText
import ui.text.ResourceText
import ui.text.StringText

data class ContextualMessageData(
    val title: ResourceText = StringText(""),
    val description: ResourceText? = null,
    val dismissible: Boolean = false,
    val collapsible: Boolean = false,
    val link: ResourceText? = null,
    val linkLabel: ResourceText? = null
){
    /**
     * A title of -1 means no title and becomes an empty StringText; null description or link ids
     * stay null, and other ids are wrapped in ResText.
     */
    constructor(title: Int = -1, description: Int? = null, dismissible: Boolean = false, collapsible: Boolean = false, link: Int? = null, linkLabel: Int? = null) : this(
        title = if(title == -1){ StringText("")} else {ResText(title) },
        description = description?.let { ResText(it)},
        dismissible = dismissible,
        collapsible = collapsible,
        link = link?.let { ResText(it) },
    )

    // Copies with string resource ids; -1 keeps the current value.
    fun copyWithResIds(
        title: Int = -1,
        description: Int? = -1,
        dismissible: Boolean = this.dismissible,
        collapsible: Boolean = this.collapsible,
        link: Int? = -1,
        linkLabel: Int? = -1
    ): ContextualMessageData = ContextualMessageData(
        title = if (title == -1) this.title else ResText(title),
        description = if (description == -1) this.description else description?.let { ResText(it) },
        dismissible = dismissible,
        collapsible = collapsible,
        link = if (link == -1) this.link else link?.let { ResText(it) },
        linkLabel = if (linkLabel == -1) this.linkLabel else linkLabel?.let { ResText(it) }
    )
}

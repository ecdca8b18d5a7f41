/*
 * Immutable content of one contextual message with optional description and link.
 */
package app.ui.contextualmessage

import ui.text.ResourceText

data class ContextualMessage(
    val title: ResourceText,
    val description: ResourceText?,
    val link: ResourceText?,
    val linkLabel: ResourceText?
)

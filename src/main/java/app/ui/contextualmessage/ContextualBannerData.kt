/*
 * Holds display settings for a banner of contextual messages, collapsed by default.
 */
package app.ui.contextualmessage

data class ContextualBannerData(
    val messages: List<ContextualMessage> = emptyList(),
    val collapsible: Boolean = false,
    val collapsed: Boolean = true,
    val dismissible: Boolean = false,
    val useWarningColors: Boolean = false
)

/*
 * A header tag whose header shows only when it has text and showHeader is true.
 */
package datedsections

data class TextDecorationTag(
    val text: String?,
    val showHeader: Boolean,
    val showingAtTopOfListWithTotal: Boolean = false,
) : HeaderTag {

    override fun isHeaderVisible(): Boolean {
        return text != null && showHeader
    }
}

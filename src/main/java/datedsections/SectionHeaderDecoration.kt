/*
 * Fills the single shared SectionHeaderView that TaggedItemDecoration draws above tagged items,
 * using a TextDecorationTag. The variant passed in decides whether the header also gets compact
 * top spacing.
 */
package datedsections

import android.content.Context
import android.view.View

class SectionHeaderDecoration(context: Context, private val variant: Int) :
    TaggedItemDecoration<View, HeaderTag>(context, SectionHeaderView(context, null)) {

    override fun bindDecoration(target: View, tag: HeaderTag) {
        when (variant) {
            DECORATION_VARIANT_TEXT -> bindHeader(target as SectionHeaderView, tag as TextDecorationTag)
            else -> bindHeader(target as SectionHeaderView, tag as TextDecorationTag)
        }
    }

    fun bindHeader(target: SectionHeaderView, tag: TextDecorationTag) {
        when (variant) {
            DECORATION_VARIANT_TEXT -> {
                target.setText(tag.text)
                // Only the text variant reads showingAtTopOfListWithTotal, trimming the top
                // padding for the first header; any other variant sets the text alone.
                target.setCompactTop(tag.showingAtTopOfListWithTotal)
            }
            else -> {
                target.setText(tag.text)
            }
        }
    }
    companion object {
        const val DECORATION_VARIANT_TEXT = 0 // text and compact top spacing
        const val DECORATION_VARIANT_MONTHS = 1 // text only
    }
}

package datedsections

/** A list item's tag that asks a [TaggedItemDecoration] for a header above the item. */
interface HeaderTag {

    /** True when a header is drawn above the item. */
    fun isHeaderVisible(): Boolean
}

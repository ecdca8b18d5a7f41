package search

/**
 * Told by the search view when it opens, closes and when its query text changes.
 */
interface SearchListener {
    fun onSearchOpened()

    fun onSearchClosed()

    fun onSearchQueryChanged(query: String?) {
    }
}

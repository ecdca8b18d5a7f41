package app.main

/**
 * The main screen as its pages (overview, documents, quotes, contacts, transactions) see it: whether
 * a sync is running, so a page shows its refresh indicator, and which page is on screen.
 */
interface ToolbarHost {

    fun isSyncInProgress(): Boolean

    fun isLoading(): Boolean = isSyncInProgress()

    val isRefreshing: Boolean get() = isSyncInProgress()

    val isSelected: Boolean get() = isSyncInProgress()

    /** The page now on screen, by its fragment tag. */
    fun setCurrentFragmentTag(tag: String)

    fun setActiveTab(tag: String) = setCurrentFragmentTag(tag)

    fun showTab(tag: String) = setCurrentFragmentTag(tag)

    fun setScreenName(name: String) = setCurrentFragmentTag(name)
}

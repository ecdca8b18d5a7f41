package app.search

import android.util.Log
import search.SearchListener
import android.view.MenuItem

/**
 * A listener for the search menu item that forwards expand and collapse events to the callback
 */
class SearchCollapseListener(val callback: SearchListener?) : MenuItem.OnActionExpandListener {

	/**
	 * Returning true lets the menu item go ahead and collapse. Returning false would keep it
	 * expanded.
	 */
	override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
		Log.i("c", "onMenuItemActionCollapse: ")
		callback?.onSearchClosed()
		return true
	}

	/**
	 * Returning true lets the menu item expand.
	 */
	override fun onMenuItemActionExpand(item: MenuItem): Boolean {
		Log.i("c", "onMenuItemActionExpand: ")
		callback?.onSearchOpened()
		return true
	}
}

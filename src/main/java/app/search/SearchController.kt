package app.search

import base.HostActivity
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import com.zenvonor.accounting.R.id as IdRes
import com.zenvonor.accounting.R
import androidx.core.content.ContextCompat

/**
 * A controller for interacting with a searchView. This configures the search view to provide consistent
 * functionality when controlled through this object.
 */
class SearchController(
		activity: HostActivity,
		val menuItem: MenuItem,
		val searchView: SearchView = menuItem.actionView as SearchView,
		expanded: Boolean,
		ownerClass: Class<*>?,
		callback: LogTag? = null
) {

	companion object {
		const val DEFAULT_FLAG = 0
	}

	/**
	 * Read and reset by SearchQueryListener on each submit.
	 */
	var collapseOnSubmit: Boolean = true

	init {
		searchView.run {
			// configure iconified state, IME options and max search width
			setIconifiedByDefault(true)
			// Starts open when expanded is true, otherwise starts as an icon.
			isIconified = !expanded

			// Keeps the keyboard from switching to a fullscreen extract editor, for example in
			// landscape.
			imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN

			// Lifts the default width cap so the field can fill the available action bar width.
			maxWidth = Integer.MAX_VALUE

			//set highlight color
			try {
				(findViewById<View>(IdRes.search_src_text) as SearchView.SearchAutoComplete)
						.setHighlightColor(ContextCompat.getColor(activity, R.color.slate_60))
			} catch (e: Exception) {
				// noop
			}
		}

		//configure listener to collapse search view
		menuItem.setOnActionExpandListener(SearchCollapseListener(callback))
		// Passes this controller so the listener can read and reset collapseOnSubmit.
		searchView.setOnQueryTextListener(SearchQueryListener(callback, this))
	}

	fun collapse() {
		menuItem.collapseActionView()
		if (isSearchOpen()) {
			searchView.e()
		}
	}

	fun isSearchOpen() = searchView.n0.not()

	fun expand() {
		menuItem.expandActionView()
		searchView.isIconified = false
		if (!isSearchOpen()) {
			searchView.c()
		}
	}

	/**
	 * Set the search query, optionally submit it, and specify if the search view should NOT collapse after it is submitted
	 */
	fun setQuery(
			searchTerm: CharSequence?,
			triggerSearch: Boolean = false,
			collapseOnSubmit: Boolean = true
	) {
		// Set before setQuery, because a triggered search can submit straight away and read this
		// flag.
		this.collapseOnSubmit = collapseOnSubmit
		searchView.setQuery(searchTerm, triggerSearch)
	}
}

package app.search

import android.content.Context
import search.SearchListener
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
		activity: Context,
		val menuItem: MenuItem,
		val searchView: SearchView = menuItem.actionView as SearchView,
		startExpanded: Boolean = false,
		ownerClass: Class<*>? = null,
		listener: SearchListener? = null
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
			isIconified = !startExpanded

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
		menuItem.setOnActionExpandListener(SearchCollapseListener(listener))
		// Passes this controller so the listener can read and reset collapseOnSubmit.
		searchView.setOnQueryTextListener(SearchQueryListener(listener, this))
	}

	fun collapse() {
		menuItem.collapseActionView()
		if (isSearchOpen()) {
			searchView.onActionViewCollapsed()
		}
	}

	fun isSearchOpen() = searchView.isIconified.not()

	fun expand() {
		menuItem.expandActionView()
		searchView.isIconified = false
		if (!isSearchOpen()) {
			searchView.onActionViewExpanded()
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

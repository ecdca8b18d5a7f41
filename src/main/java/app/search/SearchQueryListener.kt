package app.search

import android.util.Log
import search.SearchListener
import androidx.appcompat.widget.SearchView

/**
 * This listener detects when a query is submitted and when the query text changes. This also collapses the search view on submit if
 * [SearchController.collapseOnSubmit] is set to true
 */
class SearchQueryListener(
		val callback: SearchListener?,
		val controller: SearchController
) : SearchView.OnQueryTextListener {

	override fun onQueryTextChange(newText: String): Boolean {
		Log.i("c", "onQueryTextChange: ")
		callback?.onSearchQueryChanged(newText)
		// Returning false lets the SearchView keep its default handling of text changes.
		return false
	}

	override fun onQueryTextSubmit(query: String): Boolean {
		Log.i("c", "onQueryTextSubmit: ")
		//by default the callback must have a specific reason not to collapse the search view
		if (controller.collapseOnSubmit) {
			controller.collapse()
		}
		// Reset after every submit, so a false value set through setQuery applies to that one
		// submit only.
		controller.collapseOnSubmit = true
		// Returning false leaves the SearchView to run its own default submit handling.
		return false
	}
}

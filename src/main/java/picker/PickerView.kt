/*
 * Sets up a picker screen on the given activity: it inflates the layout, wires the toolbar, title
 * and list with its adapter, then reacts to search and to a chosen item. Search text goes to the
 * adapter's filter, and the resulting count decides whether the list or the empty state shows.
 * Choosing an item returns its key as an activity result and finishes the activity. Until
 * onCreateOptionsMenu runs, searchView is null and query is empty.
 */
package picker

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.activity.BaseActivity
import app.search.SearchController
import search.SearchListener
import app.util2.setBackNavigation
import app.util2.setVisible
import com.zenvonor.accounting.R
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import divider.DefaultDividerDecoration
import divider.DividerDecoration
import app.databinding.EmptyStateBinding

/**
 * Base view controller for showing a list of items to the user in order to select one of them.
 */
class PickerView(val activity: BaseActivity, adapter: PickerAdapterBase) : PickerListener,
        SearchListener {

    private val logTag: String = PickerView::class.java.simpleName
    var searchView: SearchController? = null

    val statusLayout: ToolbarStatusLayout
    val toolbar: Toolbar
    private val adapter: PickerAdapterBase

    val recyclerView: RecyclerView

    val emptyStateView: View

    init {
        // Each required child is looked up by id, and a missing one throws a NullPointerException
        // that names the id's resource.
        val contentView = activity.layoutInflater.inflate(R.layout.activity_picker, null, false)
        val list = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.list)
                ?: throw NullPointerException("Missing required view with ID: "
                        + contentView.resources.getResourceName(R.id.list))
        val emptyState = ViewBindings.findChildViewById<View>(contentView, R.id.picker_activity_search_empty_state)
                ?: throw NullPointerException("Missing required view with ID: "
                        + contentView.resources.getResourceName(R.id.picker_activity_search_empty_state))
        val emptyStateBinding = EmptyStateBinding.bindEmptyStateViews(emptyState)
        val toolbarStatusLayout = ViewBindings.findChildViewById<ToolbarStatusLayout>(contentView, R.id.toolbar_status_layout)
                ?: throw NullPointerException("Missing required view with ID: "
                        + contentView.resources.getResourceName(R.id.toolbar_status_layout))
        // The root is cast to LinearLayout, so the layout's root must be one.
        activity.setContentView(contentView as LinearLayout)
        statusLayout = toolbarStatusLayout
        toolbar = statusLayout.toolbar
        recyclerView = list
        emptyStateView = emptyStateBinding.root
        this.adapter = adapter
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setBackNavigation()
        val defaultResId = R.string.title_picker_default
        // The title extra holds a string resource id. Without an intent or that extra, the default
        // title resource is used.
        val title = activity.intent?.getIntExtra("title", defaultResId)
                ?: defaultResId
        activity.title = activity.getString(title)
        val dividerHeight = activity.resources.getDimension(R.dimen.vertical_divider_small)
        val dividerColor = ContextCompat.getColor(activity, R.color.background)
        recyclerView.addItemDecoration(
                DefaultDividerDecoration(
                        dividerHeight,
                        dividerColor,
                        DividerDecoration.Side.BOTTOM
                )
        )
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    /**
     * The empty state shows only for a non-empty query with no matches, and the list hides in just
     * that case. For example, "zz" with 0 matches shows the empty state, while an empty query
     * shows the list even with 0 items.
     */
    override fun onSearchQueryChanged(query: String?) {
        val query = query.orEmpty()
        adapter.filter(query)
        emptyStateView.setVisible(adapter.itemCount == 0 && query.isNotEmpty())
        recyclerView.setVisible(adapter.itemCount != 0 || query.isEmpty())
    }

    override fun onSearchOpened() {
        val actionBar = activity.supportActionBar
        // Turns on custom view display while search is open; onSearchClosed turns it off again.
        actionBar?.setDisplayShowCustomEnabled(true)
    }

    override fun onSearchClosed() {
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayShowCustomEnabled(false)
    }

    /**
     * Reads the live search text, which is empty when there is no search controller or no text.
     */
    val query: String
        get() = searchView?.searchView?.query?.toString() ?: ""

    override fun onItemChosen(key: String) {
        Log.d(logTag, "itemChosen $key")
        val data = Intent()
        // The caller reads the chosen key from the result under KEY_CHOSEN.
        data.putExtra(KEY_CHOSEN, key)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    /** The invoice pickers' options menu: a search over their rows. */
    fun onCreateOptionsMenu(menu: Menu) {
        activity.menuInflater.inflate(R.menu.menu_picker, menu)
        // The controller reports query changes and search open/close events back to this view.
        searchView = SearchController(activity, menu.findItem(R.id.action_search), listener = this)
    }

    /** Closes an open search as the screen closes. */
    fun onHomeSelected() {
        searchView?.takeIf { it.isSearchOpen() }?.collapse()
    }

    /** The picked invoice goes back as the chosen key. */
    fun onInvoiceSelected(invoiceId: String) = onItemChosen(invoiceId)

    companion object {
        const val KEY_CHOSEN = "chosenKey"
    }
}

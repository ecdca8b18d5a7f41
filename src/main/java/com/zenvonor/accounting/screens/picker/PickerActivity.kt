/*
 * Shows a searchable list of key/value options and passes the chosen key to the PickerView. The
 * options come from the "keys"/"values" extras written by createIntent. If "keys" is absent, they
 * are every stored entity of the Dto class named by the "dtoType" extra, sorted by display text.
 * The list, adapter and search live in the PickerView; the activity connects the search menu item
 * to it and forwards chosen keys to it. A non-empty search query is saved across recreation, and
 * once the menu is prepared a DelayedRunnable is posted to the toolbar.
 */
package com.zenvonor.accounting.screens.picker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import app.activity.BaseActivity
import com.zenvonor.accounting.R
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.screens.views.status.ToolbarStatusLayout
import picker.PickerAdapter
import picker.PickerListener
import picker.PickerView
import runnable.DelayedRunnable
import app.search.SearchController

class PickerActivity : BaseActivity(), PickerListener {

  /** Makes the picker's intent; the Java click listeners hold the companion under this type. */
  interface IntentFactory {
    fun createIntent(context: Context, @StringRes title: Int, keyValues: List<Pair<String, String>>, selectedColor: String?): Intent
  }

  companion object : IntentFactory {

    /**
     * Exposes the companion as a static field, so Java callers read PickerActivity.INTENT_FACTORY.
     */
    @JvmField
    val INTENT_FACTORY: IntentFactory = this

    override fun createIntent(
      context: Context, @StringRes title: Int, keyValues: List<Pair<String, String>>,
      selectedColor: String?
    ): Intent {
      val intent = Intent(context, PickerActivity::class.java)
      intent.putExtra("title", title)
      // Keys and values go into two parallel lists in the same order; onCreate pairs them again by
      // index.
      intent.putStringArrayListExtra("keys", ArrayList(keyValues.map { it.first }))
      intent.putStringArrayListExtra("values", ArrayList(keyValues.map { it.second }))
      // Omitted when null; onCreate then reads the selection as an empty string.
      if (selectedColor != null)
        intent.putExtra("selected_key", selectedColor)
      return intent
    }
  }

  /**
   * Holds a query restored from saved state; only a non-empty value triggers the post in
   * onPrepareOptionsMenu.
   */
  var savedQuery = ""

  lateinit var pickerView: PickerView
  lateinit var accountingApi: DocumentApiService

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val component = accountingApplication.appComponent
    analytics = component.getAnalytics()
    accountingApi = component.accountingApi
    val keys = intent.getStringArrayListExtra("keys")
    // With keys present, values must be at least as long as keys, or values[i] throws
    // IndexOutOfBoundsException.
    val values = intent.getStringArrayListExtra("values") ?: emptyList<String>()

    val keyValues = if (keys == null) {
      // A missing "dtoType" becomes "", and Class.forName then throws ClassNotFoundException; a
      // class that is not a Dto throws ClassCastException.
      val dtoType = Class.forName(intent.getStringExtra("dtoType").orEmpty()).asSubclass(Dto::class.java)
      val dtoRepository = accountingApi.databaseApi
      val entities = dtoRepository.getAllDefault(dtoType)
      // Only entity options are sorted: ("7","Beta") and ("3","Alpha") become Alpha then Beta.
      // Options from extras keep the caller's order.
      entities.map { it.id to it.toDisplayString() }.sortedWith(ValueComparator())
    } else {
      keys.mapIndexed { i, key -> key to values[i] }
    }
    pickerView = PickerView(this, PickerAdapter(keyValues, intent?.getStringExtra("selected_key").orEmpty(), this))
    if (savedInstanceState != null) {
      val query = savedInstanceState.getString("saved_query_state")
      if (query != null)
        savedQuery = query
    }
    // Requests a rebuilt menu, so onPrepareOptionsMenu runs again and can act on a restored
    // savedQuery.
    invalidateOptionsMenu()
  }

  override fun getToolbarStatusLayout(): ToolbarStatusLayout = pickerView.statusLayout

  private class ValueComparator : Comparator<Pair<String, String>>{
    override fun compare(o1: Pair<String, String>, o2: Pair<String, String>): Int {
      // compareValues orders nulls first, and sortedWith is stable, so equal display texts keep
      // their original order.
      return compareValues(o1.second, o2.second)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    val activity = pickerView.activity
    activity.menuInflater.inflate(R.menu.menu_picker, menu)
    val item = menu.findItem(R.id.action_search)
    // Opens expanded with the PickerView as listener; the controller is stored on the PickerView,
    // where the home handler looks for it.
    val searchController = SearchController(activity, item, startExpanded = true, listener = pickerView)

    pickerView.searchView = searchController
    searchController.searchView.queryHint=activity.getString(R.string.search_something)
    return true
  }


  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // Collapses an open search before finishing; every item returns true, so all selections
      // count as handled.
      android.R.id.home -> {
        val searchController = pickerView.searchView
        if (searchController != null) {
          if (searchController.isSearchOpen())
            searchController.collapse()
        }
        finish()
      }
    }
    return true
  }



  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    if (menu != null && savedQuery.isNotEmpty())
      // Posted only when a restored query exists, so it runs after the menu is in place.
      pickerView.toolbar.post(DelayedRunnable(this))
    return true
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // An empty query is not saved, so savedQuery stays empty after recreation.
    if (pickerView.query.isNotEmpty()) outState.putString(
      "saved_query_state",
      pickerView.query
    )
  }

  /**
   * Receives keys from the adapter's item clicks and hands them to the PickerView.
   */
  override fun onItemChosen(key: String) {
    pickerView.onItemChosen(key)
  }

}

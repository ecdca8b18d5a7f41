package runnable

import com.zenvonor.accounting.screens.picker.PickerActivity

/**
 * Posted by the picker once its menu is ready: puts the search query saved before a restart back
 * into the search view.
 */
class DelayedRunnable(private val activity: PickerActivity) : Runnable {
    override fun run() {
        activity.pickerView.searchView?.searchView?.setQuery(activity.savedQuery, false)
    }
}

package app.realm.livedata

import androidx.lifecycle.LiveData
import app.globalsearch.LiveDataChangeListener
import cp.f_2
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * [LiveData] implementation which relies on [RealmChangeListener]
 * and which is removed on [onInactive].
 */
class RealmFilterLiveData<T : RealmModel?>(
    private val queryFunction: (f_2) -> RealmResults<T>
) : LiveData<RealmResults<T>>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var currentResults: RealmResults<T>? = null
    private val changeListener = LiveDataChangeListener<LiveData<RealmResults<T>>, RealmResults<T>>(this)

    override fun onActive() {
        if (currentResults == null) {
            // First activation applies the filter made by f_2.H().
            setFilter(f_2.H())
        } else {
            if (currentResults!!.isLoaded)
                value = currentResults
            currentResults?.addChangeListener(changeListener)
        }
    }

    override fun onInactive() {
        //  Inactive LiveData no longer listen to changes to the realm.
        currentResults?.removeChangeListener(changeListener)
    }

    fun setFilter(filter: f_2) {
        currentResults?.removeChangeListener(changeListener)
        // Observers see null while the new query loads, unlike setQuery in RealmQueryLiveData.
        value = null
        currentResults = queryFunction(filter)
        // The listener is added only with active observers; onActive adds it otherwise.
        if (hasActiveObservers()) {
            currentResults?.addChangeListener(changeListener)
        }
    }
}

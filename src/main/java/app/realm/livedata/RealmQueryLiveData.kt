package app.realm.livedata

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * This implementation of a [LiveData] uses a [RealmChangeListener], which is removed
 * on [onInactive].
 */
class RealmQueryLiveData<T : RealmModel?>(
    val defaultQuery: String,
    private val queryFunction: (String) -> RealmResults<T>
) : LiveData<RealmResults<T>>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Null until the first activation or setQuery; the default query runs on the first activation.
     */
    private var currentResults: RealmResults<T>? = null
    private val changeListener =
        RealmChangeListener<RealmResults<T>> { value = it }
    var currentQuery: String = defaultQuery
        private set

    override fun onActive() {
        if (currentResults == null) {
            setQuery(defaultQuery)
        } else {
            // On reactivation the last results are republished only once loaded.
            if (currentResults!!.isLoaded)
                value = currentResults
            currentResults?.addChangeListener(changeListener)
        }
    }

    override fun onInactive() {
        //  Inactive LiveDatas no longer listen to changes to the realm.
        currentResults?.removeChangeListener(changeListener)
    }

    fun setQuery(newQuery: String) {
        // The old results must stop notifying before they are replaced, or stale changes would
        // overwrite the new value.
        currentResults?.removeChangeListener(changeListener)
        currentResults = queryFunction(newQuery)
        // Stored before the results are published: the observers read it with them.
        currentQuery = newQuery
        // Published at once, even if not loaded yet.
        value = currentResults
        // Without active observers the listener is added on the next onActive, keeping add and
        // remove paired.
        if (hasActiveObservers()) {
            currentResults?.addChangeListener(changeListener)
        }
    }
}

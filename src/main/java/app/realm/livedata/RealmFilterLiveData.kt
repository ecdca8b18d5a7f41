package app.realm.livedata

import androidx.lifecycle.LiveData
import org.threeten.bp.LocalDateTime
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * [LiveData] implementation which relies on [RealmChangeListener]
 * and which is removed on [onInactive].
 */
class RealmFilterLiveData<T : RealmModel?>(
    private val queryFunction: (LocalDateTime) -> RealmResults<T>
) : LiveData<RealmResults<T>>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var currentResults: RealmResults<T>? = null
    private val changeListener = RealmChangeListener<RealmResults<T>> { value = it }

    override fun onActive() {
        if (currentResults == null) {
            // First activation applies the filter made by LocalDateTime.now().
            setFilter(LocalDateTime.now())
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

    fun setFilter(filter: LocalDateTime) {
        currentResults?.removeChangeListener(changeListener)
        // Observers see null while the new query loads, unlike setQuery in RealmQueryLiveData.
        value = null
        currentResults = queryFunction(filter)
        // The listener is added only with active observers; onActive adds it otherwise.
        if (hasActiveObservers()) {
            if (currentResults!!.isLoaded)
                value = currentResults
            currentResults?.addChangeListener(changeListener)
        }
    }
}

package realmdata

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * The first object of [results] (null when there is none), published again whenever the results
 * change while the LiveData is observed.
 */
class RealmResultLiveData<T : RealmModel>(private val results: RealmResults<T>) : LiveData<T>() {

    private val changeListener = RealmChangeListener<RealmResults<T>> { value = it.firstOrNull() }

    override fun onActive() {
        if (results.isLoaded) {
            value = results.firstOrNull()
        }
        results.addChangeListener(changeListener)
    }

    override fun onInactive() {
        results.removeChangeListener(changeListener)
    }
}

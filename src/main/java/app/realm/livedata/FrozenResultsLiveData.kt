/*
 * Each time it becomes active, publishes frozen copies of the given Realm results; later changes
 * are not observed.
 */
package app.realm.livedata

import androidx.lifecycle.LiveData
import io.realm.RealmModel
import io.realm.RealmResults

class FrozenResultsLiveData<T : RealmModel?>(
    private val results: List<RealmResults<T>>
) : LiveData<List<RealmResults<T>>>() {

    override fun onActive() {
        value = results.map { result -> result.freeze() }
    }
}

/*
 * Offers shortcuts that wrap Realm results in this package's LiveData types. It also registers
 * several sources on a MediatorLiveData so that a change from any of them runs one action.
 */
package app.realm.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.realm.RealmModel
import io.realm.RealmResults

fun <T : RealmModel?> RealmResults<T>.asLiveData() = RealmObjectLiveData(this)

fun <T : RealmModel?> List<RealmResults<T>>.asListLiveData() = FrozenResultsLiveData(this)

fun <T : RealmModel?> RealmResults<T>.asLiveObject() = RealmSingleLiveData(this)

fun <T, S> MediatorLiveData<T>.addMergeSources(
    vararg sources: S,
    action: () -> Unit
): MediatorLiveData<T> where S : LiveData<*>? {
    sources.forEach {
        // Null sources are skipped. Passing the same source twice makes addSource throw, because
        // each call brings a new observer.
        it?.let {
            @Suppress("UNCHECKED_CAST")
            addSource(
                it as LiveData<Any?>,
                MergeErrorObserver<T>(
                    action
                )
            )
        }
    }
    return this
}

package app.realm.livedata

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * This implementation of a [LiveData] uses a [RealmChangeListener], which is removed
 * on [onInactive].
 */
class RealmObjectLiveData<T : RealmModel?>(
    val realmObject: RealmResults<T>
) : LiveData<RealmResults<T>>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Not read or written here.
     */
    var initialized = false

    private val changeListener =
        RealmChangeListener<RealmResults<T>> { value = it }

    override fun onActive() {
        // The listener is added before the first value so changes aren't missed; unloaded results
        // wait for the listener to deliver.
        realmObject.addChangeListener(changeListener)

        if (realmObject.isLoaded)
            value = realmObject
    }

    override fun onInactive() {
        //  Inactive LiveDatas no longer listen to changes to the realm.
        realmObject.removeChangeListener(changeListener)
    }
}

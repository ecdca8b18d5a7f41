package app.realm.livedata

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/*
  This implementation of a LiveData uses a RealmChangeListener, which is removed
  on #onInactive.
 */
class RealmSingleLiveData<T : RealmModel?>(
    val realmObject: RealmResults<T>
) : LiveData<RealmResults<T>>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val changeListener =
        RealmChangeListener<RealmResults<T>> { value = it }

    override fun onActive() {
        // Loaded results are published at once; otherwise the change listener delivers them.
        if (realmObject.isLoaded) {
            value = realmObject
        }
        realmObject.addChangeListener(changeListener)
    }

    override fun onInactive() {
        //  Inactive LiveDatas no longer listen to changes to the realm.
        realmObject.removeChangeListener(changeListener)
    }
}

package app.realm.livedata

import androidx.lifecycle.LiveData
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/*
  This implementation of a LiveData uses a RealmChangeListener, which is removed
  on #onInactive.
 */
class RealmTransformLiveData<V, R : RealmModel?>(
    private val results: RealmResults<R>,
    private val transform: (RealmResults<R>) -> V
) : LiveData<V>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val changeListener =
        RealmChangeListener<RealmResults<R>> { value = transform(it) }

    override fun onActive() {
        if (results.isLoaded) {
            val newValue = transform(results)
            // Skips a repeat when transform yields an equal value, so observers aren't notified
            // twice.
            if (newValue != value) {
                value = newValue
            }
        }
        // Added after the first value, so every change from here on goes through the listener.
        results.addChangeListener(changeListener)
    }

    override fun onInactive() {
        //  Inactive LiveDatas no longer listen to changes to realm.
        results.removeChangeListener(changeListener)
    }
}

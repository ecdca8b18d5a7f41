/*
 * Exposes live Realm search results as LiveData, either as a map of results per list type or as
 * one result set. While observed, it publishes the current loaded results and registers Realm
 * change listeners. When it is no longer observed, it removes them. In map mode only finished
 * result sets are included, so the published map can hold fewer types than the source.
 */
package app.globalsearch

import androidx.lifecycle.LiveData
import app.documents2.ListType
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

@Suppress("UNCHECKED_CAST")
class SearchResultsLiveData : LiveData<Map<ListType, RealmResults<RealmModel>>> {
    /**
     * 0 for the map constructor and 1 for the single result set; every method treats any non-zero
     * value as single mode.
     */
    private val mode: Int
    private val source: Any
    /**
     * In map mode, a per-type map of listeners that each onActive refills; in single mode, one
     * observer created up front.
     */
    private var sourceObserver: Any

    constructor(source: RealmResults<RealmModel>) {
        this.mode = 1
        this.source = source
        this.sourceObserver = SearchResultsObserver(this, null)
    }

    constructor(source: Map<ListType, RealmResults<RealmModel>>) : super() {
        this.mode = 0
        this.source = source
        this.sourceObserver = mutableMapOf<ListType, RealmChangeListener<RealmResults<RealmModel>>>()
    }

    override fun onActive() {
        when (mode) {
            0 -> {
                value = (source as Map<ListType, RealmResults<RealmModel>>)
                    .filter { (_, value) ->
                        value.isLoaded
                    }
                // A new observer replaces any earlier one for the same key, so onInactive removes
                // exactly the listeners that the latest onActive added.
                for ((key, value) in source) {
                    (sourceObserver as MutableMap<ListType, RealmChangeListener<RealmResults<RealmModel>>>)[key] = SearchResultsObserver(
                        this
                    )
                    value.addChangeListener((sourceObserver as MutableMap<ListType, RealmChangeListener<RealmResults<RealmModel>>>)[key]!!)
                }
            }
            else -> {
                // While the results are still loading nothing is published; the change listener
                // publishes them once they load.
                if ((source as RealmResults<RealmModel>).isLoaded) {
                    value = erasedCast(source.toList())
                }
                source.addChangeListener(this.sourceObserver as RealmChangeListener<RealmResults<RealmModel>>)
            }
        }
    }

    override fun onInactive() {
        when (mode) {
            0 -> for ((key, value) in sourceObserver as MutableMap<ListType, RealmChangeListener<RealmResults<RealmModel>>>) {
                (source as Map<ListType, RealmResults<RealmModel>>)[key]?.removeChangeListener(value)
            }
            else -> {
                (source as RealmResults<RealmModel>).removeChangeListener(this.sourceObserver as RealmChangeListener<RealmResults<RealmModel>>)
            }
        }
    }

    /** Called by [SearchResultsObserver] when a result set changes. */
    internal fun publishResults() {
        // Publishes a fresh snapshot each time: the loaded subset of the map, or a list copy of
        // the single result set.
        value = when (mode) {
            0 -> (source as Map<ListType, RealmResults<RealmModel>>).filter { (_, value) -> value.isLoaded }
            else -> erasedCast((source as RealmResults<RealmModel>).toList())
        }
    }

    // The results-backed mode publishes a list snapshot through the same value slot; the erased cast skips any runtime check.
    private fun <T> erasedCast(snapshot: Any?): T = snapshot as T
}

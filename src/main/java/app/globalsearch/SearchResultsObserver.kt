package app.globalsearch

import app.documents2.ListType
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Republishes the search results of [liveData] whenever one of its result sets changes; [type] is
 * the list the observed set belongs to, null for a single result set.
 */
class SearchResultsObserver(
    private val liveData: SearchResultsLiveData,
    private val type: ListType? = null
) : RealmChangeListener<RealmResults<RealmModel>> {
    override fun onChange(results: RealmResults<RealmModel>) {
        liveData.publishResults()
    }
}

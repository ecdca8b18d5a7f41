/*
 * Builds search results grouped by list type from a SearchDataSource. At construction, one filter
 * pass with TypeQueryCollector fills an ordered map that is exposed as allResults. Each new query
 * text reruns the same filters with a QueryCollector into a fresh map, and switchMap exposes that
 * map as searchResults. The view model closes the data source when it is cleared.
 */
package com.zenvonor.accounting.globalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.documents2.ListType
import app.globalsearch.QueryCollector
import app.globalsearch.SearchDataSource
import app.globalsearch.SearchFilterDispatcher
import app.globalsearch.SearchResultsLiveData
import app.globalsearch.TypeQueryCollector
import io.realm.RealmModel
import io.realm.RealmResults
import java.util.LinkedHashMap

class GlobalSearchViewModel(
        val resources: SearchDataSource,
        val searchFilters: List<ListType>,
        val isCreateCorrectivePicker: Boolean) : ViewModel() {

    private val logic = SearchFilterDispatcher()

    val query = MutableLiveData<String>()

    val allResults: LiveData<Map<ListType, RealmResults<RealmModel>>>

    val searchResults: LiveData<Map<ListType, RealmResults<RealmModel>>>

    init {
        val map = LinkedHashMap<ListType, RealmResults<RealmModel>>()
        // An empty filter list means every ListType is searched, and the LinkedHashMap keeps
        // entries in the order the collector adds them.
        logic.applyFilters(
                searchFilters.ifEmpty { ListType.values().toList() },
                resources,
                TypeQueryCollector(map, resources, isCreateCorrectivePicker)
        )
        allResults = SearchResultsLiveData(map)
        // switchMap drops the previous query's source, so only the latest text's results are
        // observed, and nothing is built until query has received a value.
        searchResults = Transformations.switchMap(query) { searchText ->
            val results = LinkedHashMap<ListType, RealmResults<RealmModel>>()
            logic.applyFilters(
                    searchFilters.ifEmpty { ListType.values().toList() },
                    resources,
                    QueryCollector(results, resources, searchText, isCreateCorrectivePicker)
            )
            SearchResultsLiveData(results)
        }
    }

    override fun onCleared() {
        resources.close()
        super.onCleared()
    }

}

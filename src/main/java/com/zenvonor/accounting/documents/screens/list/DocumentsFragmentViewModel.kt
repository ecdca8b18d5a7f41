/*
 * Loads the documents list for a chosen filter. An optional selected filter falls back to the
 * default filter to give the active filter. Each change of the active filter builds a new set of
 * asynchronous Realm queries. Their results are merged into one date-ordered iterator of Document
 * objects once every query has loaded. The Realm instance is opened when the ViewModel is created
 * and closed in onCleared, so it lives as long as the ViewModel.
 */
package com.zenvonor.accounting.documents.screens.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Transformations
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.database.entities.RealmDocument
import com.zenvonor.accounting.documents.entities.Document
import app.document.filter.DocumentFilter
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.RealmModel
import app.realm.livedata.asLiveObject
import app.format.asDto
import app.sales.MergedDocumentsIterator
import app.documents.DocumentQueries
import app.documents.RealmDocumentRepository

class DocumentsFragmentViewModel(
    private val countryCode: Country.Code,
    private val isSales: Boolean,
    private val supportQuickEntries: Boolean,
    val defaultFilter: DocumentFilter,
    config: RealmConfiguration
) : ViewModel() {

    private val realm = Realm.getInstance(config)
    private val documentsRepository = RealmDocumentRepository(realm)

    val selectedFilter = MutableLiveData<DocumentFilter?>()

    /**
     * documents reads this during construction, so despite lazy it is created right away and
     * starts with defaultFilter.
     */
    val activeFilter: LiveData<DocumentFilter> by lazy {
        MediatorLiveData<DocumentFilter>().apply {
            value = defaultFilter
            // Setting selectedFilter to null restores the default filter.
            addSource(selectedFilter) { value = it ?: defaultFilter }
        }
    }

    val documents: LiveData<MergedDocumentsIterator<RealmDocument, Document>> =
        Transformations.switchMap(activeFilter) {
            queryDocuments(it)
        }

    private fun queryDocuments(activeFilter: DocumentFilter?): LiveData<MergedDocumentsIterator<RealmDocument, Document>> =
        MediatorLiveData<MergedDocumentsIterator<RealmDocument, Document>>().apply {
            val filter = activeFilter ?: defaultFilter
            val documentQueries =
                DocumentQueries.buildDocumentQueries(
                    documentsRepository.realm,
                    filter,
                    countryCode,
                    isSales,
                    supportQuickEntries,
                    null
                )
                    .map { it.findAllAsync() }

            // Any update from any query re-runs the merge over all the queries, not only the one
            // that changed.
            for (resultSet in documentQueries) {
                addSource(resultSet.asLiveObject()) {
                    mergeResults(documentQueries, this, it)
                }
            }
        }


    private fun mergeResults(
        items: List<RealmResults<RealmDocument>>,
        mediator: MediatorLiveData<MergedDocumentsIterator<RealmDocument, Document>>,
        source: Any?
    ) {

        // Only publish once every query has finished loading
        if (items.all { it.isLoaded() && it.isValid() }) {
            val listDynamic = items
            // Documents are sorted by date, and documents with equal dates are sorted by creation
            // date. compareBy orders a null key before a non-null one.
            val comparator =
                compareBy<RealmDocument>(DocumentDateSelector, CreationDateSelector)

            mediator.value = MergedDocumentsIterator(
                listDynamic,
                comparator,
                ::mapping
            )
        }
    }


    override fun onCleared() {
        realm.close()
    }

    companion object {

        /**
         * The cast throws if asDto returns anything other than a Document.
         */
        fun mapping(document: RealmDocument): Document = (document as RealmModel).asDto() as Document
    }
}

package app.quickentry.dao

import com.zenvonor.accounting.documents.quickentry.entities.QuickEntryType
import io.realm.RealmResults
import io.realm.RealmModel

/**
 * Used to query a data source and return a subset of data of Type [RealmModel]
 *
 * @param T Type of returned data.
 */
internal interface QuickEntryQueries<T : RealmModel> {
    /**
     * Returns all Quick Entries as a {@link RealmResults<QuickEntry>}.
     * The collection is updated asynchronously. The query runs in a background thread, and the {@link RealmResults} is
     * delivered as soon as the query completes.
     *
     * @return {@link RealmResults<QuickEntry>}.
     */
    fun getAllAsync(): RealmResults<T>

    /**
     * Returns the Quick Entries of the given type that match the search, sorted by date.
     * If [ascending] is true the query runs in a background thread, and the {@link RealmResults} is
     * delivered as soon as the query completes; otherwise the query runs synchronously.
     *
     * @return {@link RealmResults<QuickEntry>}.
     */
    fun queryByTypeAndSearch(
        search: String?,
        type: QuickEntryType,
        ascending: Boolean,
    ): RealmResults<T>

    /**
     * Returns the unpaid Quick Entries of the given type.
     * The collection is updated asynchronously. The query runs in a background thread, and the {@link RealmResults} is
     * delivered as soon as the query completes.
     *
     * @return {@link RealmResults<QuickEntry>}.
     */
    fun queryUnpaidByType(type: QuickEntryType): RealmResults<T>

    /**
     * Returns the Quick Entries of the given type. The query runs in a background thread and the
     * results fill in when it completes.
     */
    fun queryByType(type: QuickEntryType): RealmResults<T>
}

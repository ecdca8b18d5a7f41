/*
 * Runs a text search for one list type against a SearchDataSource and stores the results in the
 * shared map under that type, replacing any earlier entry.
 */
package app.globalsearch

import app.documents2.ListType
import io.realm.RealmModel
import io.realm.RealmResults

class QueryCollector(
    private val resultMap: MutableMap<ListType, RealmResults<RealmModel>>,
    private val source: SearchDataSource,
    private val query: String,
    private val correctableOnly: Boolean
) :
    (ListType) -> Unit {
    override fun invoke(type: ListType) {
        resultMap[type] = source.search(query, type, correctableOnly)
    }
}

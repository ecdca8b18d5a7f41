/*
 * Loads every record of one list type from a SearchDataSource and stores the results in the shared
 * map under that type.
 */
package app.globalsearch

import app.documents2.ListType
import io.realm.RealmModel
import io.realm.RealmResults

class TypeQueryCollector(
    private val resultMap: MutableMap<ListType, RealmResults<RealmModel>>,
    private val source: SearchDataSource,
    private val correctableOnly: Boolean
) : (ListType) -> Unit {
    override fun invoke(type: ListType) {
        resultMap[type] = source.loadAll(type, correctableOnly)
    }
}

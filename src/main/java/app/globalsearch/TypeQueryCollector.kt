package app.globalsearch

import app.documents2.ListType
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Fills resultMap with every record of each type it is invoked for, replacing any earlier entry
 * for that type.
 */
class TypeQueryCollector(
    private val resultMap: MutableMap<ListType, RealmResults<RealmModel>>,
    private val source: SearchDataSource,
    private val async: Boolean
) : (ListType) -> Unit {
    /**
     * The async flag is passed as the correctableOnly argument of loadAll.
     */
    override fun invoke(type: ListType) {
        resultMap[type] = source.loadAll(type, async)
    }
}

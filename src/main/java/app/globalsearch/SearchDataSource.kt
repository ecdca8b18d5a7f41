/*
 * Declares what global search needs from its store: feature checks that decide which list types
 * may be queried, full loads and text searches per ListType that return live Realm results, and
 * close to release the store.
 */
package app.globalsearch

import app.documents2.ListType
import io.realm.RealmModel
import io.realm.RealmResults

interface SearchDataSource {
    fun isCreditNotesAvailable(): Boolean
    fun loadAll(type: ListType, correctableOnly: Boolean): RealmResults<RealmModel>
    fun isPurchaseInvoicesAvailable(): Boolean
    fun close()
    fun search(query: String, type: ListType, correctableOnly: Boolean): RealmResults<RealmModel>
    fun isQuickEntriesAvailable(): Boolean
    fun isCorrectivePurchaseInvoicesAvailable(): Boolean
    fun isCountrySupported(): Boolean
}

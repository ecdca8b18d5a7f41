/*
 * Runs Realm queries for quick entries filtered by QuickEntryType. The integer kind picks which
 * model is queried: 0 reads RealmPurchaseQuickEntry, and any other value reads
 * RealmSalesQuickEntry, with the results cast to the purchase type. Every query matches the enum
 * name in the quickEntryType field. realmClass follows the same kind switch.
 */
package app.quickentry.dao

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.operation.matchDefaultDocumentFields
import com.zenvonor.accounting.database.realm.operation.payableStatusVisibleInApp
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.database.realm.operation.unpaid
import com.zenvonor.accounting.documents.quickentry.entities.QuickEntryType
import com.zenvonor.accounting.documents.quickentry.entities.RealmPurchaseQuickEntry
import com.zenvonor.accounting.documents.quickentry.entities.RealmSalesQuickEntry
import io.realm.Realm
import io.realm.RealmResults

/**
 * kind is fixed at construction, so every query on one instance reads the same model; 0 means
 * purchase, and any other value (1, -1) means sales.
 */
internal class RealmPurchaseQuickEntryRepository(
    realm: Realm,
    val kind: Int
) : RealmRepository<RealmPurchaseQuickEntry>(realm), QuickEntryQueries<RealmPurchaseQuickEntry> {

    @Suppress("UNCHECKED_CAST")
    override fun queryByTypeAndSearch(
        search: String?,
        type: QuickEntryType,
        ascending: Boolean,
    ): RealmResults<RealmPurchaseQuickEntry> {
        // Both branches build the identical chain and differ only in model class; orEmpty turns a
        // null search into an empty string.
        return when (kind) {
            0 ->
                realm.where(RealmPurchaseQuickEntry::class.java)
                    .equalTo("quickEntryType", type.name)
                    .matchDefaultDocumentFields(search.orEmpty())
                    .payableStatusVisibleInApp()
                    .sortByDate()
                    .let {
                        // ascending only chooses findAllAsync over findAll; sortByDate receives no
                        // direction, so the sort order is the same either way.
                        if (ascending) it.findAllAsync()
                        else it.findAll()
                    }
            else ->
                realm.where(RealmSalesQuickEntry::class.java)
                    .equalTo("quickEntryType", type.name)
                    .matchDefaultDocumentFields(search.orEmpty())
                    .payableStatusVisibleInApp()
                    .sortByDate()
                    .let {
                        // The unchecked cast changes only the static type; the elements keep their
                        // runtime class, RealmSalesQuickEntry.
                        if (ascending) it.findAllAsync()
                        else it.findAll()
                    } as RealmResults<RealmPurchaseQuickEntry>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun queryUnpaidByType(type: QuickEntryType): RealmResults<RealmPurchaseQuickEntry> {
        // The unpaid filter is applied before the type match, and the results always load
        // asynchronously.
        return when (kind) {
            0 ->
                realm.where(RealmPurchaseQuickEntry::class.java)
                    .unpaid()
                    .equalTo("quickEntryType", type.name)
                    .findAllAsync()
            else ->
                realm.where(RealmSalesQuickEntry::class.java)
                    .unpaid()
                    .equalTo("quickEntryType", type.name)
                    .findAllAsync() as RealmResults<RealmPurchaseQuickEntry>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun queryByType(type: QuickEntryType): RealmResults<RealmPurchaseQuickEntry> {
        // Plain type match with no search, status or sort, loaded asynchronously.
        return when (kind) {
            0 ->
                realm.where(RealmPurchaseQuickEntry::class.java)
                    .equalTo("quickEntryType", type.name)
                    .findAllAsync()
            else ->
                realm.where(RealmSalesQuickEntry::class.java)
                    .equalTo("quickEntryType", type.name)
                    .findAllAsync() as RealmResults<RealmPurchaseQuickEntry>
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun realmClass(): Class<RealmPurchaseQuickEntry> {
        // Mirrors the query switch, so for any kind other than 0 the sales class is returned under
        // the purchase type.
        return when (kind) {
            0 -> RealmPurchaseQuickEntry::class.java
            else -> RealmSalesQuickEntry::class.java as Class<RealmPurchaseQuickEntry>
        }
    }
}

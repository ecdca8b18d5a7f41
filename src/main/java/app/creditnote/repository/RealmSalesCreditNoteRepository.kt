/*
 * Answers sales credit note queries against Realm: the unpaid list and free-text search. It has no
 * supplier reference lookup, and its search matches only default document and credit note fields.
 */
package app.creditnote.repository

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.operation.matchCreditNotesFields
import com.zenvonor.accounting.database.realm.operation.matchDefaultDocumentFields
import com.zenvonor.accounting.database.realm.operation.payableStatusVisibleInApp
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.database.realm.operation.unpaid
import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote
import io.realm.Realm
import io.realm.RealmResults

class RealmSalesCreditNoteRepository(
    realm: Realm,
) : RealmRepository<RealmSalesCreditNote>(realm), SalesCreditNoteRepository {

    override fun realmClass(): Class<RealmSalesCreditNote> = RealmSalesCreditNote::class.java

    /**
     * Loaded asynchronously, so the results start empty and fill in once Realm completes the
     * query.
     */
    override fun getUnpaid() = realm.where(RealmSalesCreditNote::class.java)
        .unpaid()
        .findAllAsync()

    /**
     * The group keeps the OR between the two matchers from swallowing the status filter; for
     * example, a note that matches only on credit note fields is still dropped if
     * payableStatusVisibleInApp excludes its status.
     */
    override fun search(
        query: String,
        async: Boolean,
    ): RealmResults<RealmSalesCreditNote> {
        return realm.where(RealmSalesCreditNote::class.java)
            .beginGroup()
            .matchDefaultDocumentFields(query).or()
            .matchCreditNotesFields(query)
            .endGroup()
            .payableStatusVisibleInApp()
            .sortByDate()
            .run {
                if (async) {
                    findAllAsync()
                } else {
                    findAll()
                }
            }
    }
}

/*
 * Answers purchase credit note queries against Realm: the unpaid list, lookup by supplier
 * reference and free-text search. Every query starts from the RealmPurchaseCreditNote table, and
 * realmClass tells the shared RealmRepository base which model it serves. Search can load results
 * either way, supplier lookup loads them synchronously, and the unpaid list is always loaded
 * asynchronously.
 */
package app.creditnote.repository

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.otherDocumentWithSupplierReference
import com.zenvonor.accounting.database.realm.operation.matchCreditNotesFields
import com.zenvonor.accounting.database.realm.operation.matchDefaultDocumentFields
import com.zenvonor.accounting.database.realm.operation.matchVendorReference
import com.zenvonor.accounting.database.realm.operation.payableStatusVisibleInApp
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.database.realm.operation.unpaid
import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import io.realm.Realm
import io.realm.RealmResults
import data.realm.RealmQueryFactory

class RealmPurchaseCreditNoteRepository(
    realm: Realm,
) : RealmRepository<RealmPurchaseCreditNote>(realm),
    PurchaseCreditNoteRepository {

    override fun realmClass(): Class<RealmPurchaseCreditNote> = RealmPurchaseCreditNote::class.java

    /**
     * findAllAsync returns at once with results that stay empty until Realm finishes the query in
     * the background, so callers must observe them rather than read them immediately.
     */
    override fun getUnpaid() = realm.where(RealmPurchaseCreditNote::class.java)
        .unpaid()
        .findAllAsync()

    override fun findBySupplierReference(
        supplierId: String,
        supplierSiteId: String?,
        reference: String,
    ) = if (reference.isEmpty()) {
        // An empty reference matches nothing: alwaysFalse gives an empty, synchronously loaded
        // result without running the supplier reference filter.
        realm.where(RealmPurchaseCreditNote::class.java)
            .alwaysFalse()
            .findAll()
    } else {
        val query = RealmQueryFactory.createQuery(
            realm,
            realm,
            realmClass()
        )
        query.otherDocumentWithSupplierReference(
            supplierId,
            supplierSiteId,
            reference
        ).findAll()
    }

    /**
     * Matches on default document, credit note or vendor reference fields are OR-ed inside one
     * group, so the visibility filter after the group applies to every match; results are sorted
     * by date and load asynchronously only when async is true.
     */
    override fun search(
        query: String,
        async: Boolean,
    ): RealmResults<RealmPurchaseCreditNote> {
        return realm.where(RealmPurchaseCreditNote::class.java)
            .beginGroup()
            .matchDefaultDocumentFields(query).or()
            .matchCreditNotesFields(query).or()
            .matchVendorReference(query)
            .endGroup()
            .payableStatusVisibleInApp()
            .sortByDate()
            .run { if (async) findAllAsync() else findAll() }
    }
}

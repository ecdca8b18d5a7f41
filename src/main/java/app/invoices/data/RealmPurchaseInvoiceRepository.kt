/*
 * Runs the Realm queries for purchase invoices: text search, the correctable, unpaid and overdue
 * lists, and a lookup by supplier reference. buildSearchQuery holds the shared search criteria and
 * is reused by search and searchCorrectable, which differ only by filterCorrectable, so changing
 * the criteria affects both. getCorrectable, getUnpaid and getOverdue load asynchronously, and
 * findBySupplierReference runs synchronously.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.otherDocumentWithSupplierReference
import com.zenvonor.accounting.database.realm.operation.filterCorrectable
import com.zenvonor.accounting.database.realm.operation.matchDefaultDocumentFields
import com.zenvonor.accounting.database.realm.operation.matchInvoiceFields
import com.zenvonor.accounting.database.realm.operation.matchVendorReference
import com.zenvonor.accounting.database.realm.operation.overdue
import com.zenvonor.accounting.database.realm.operation.payableStatusVisibleInApp
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.database.realm.operation.unpaid
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import org.threeten.bp.LocalDate
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

class RealmPurchaseInvoiceRepository(realm: Realm) : RealmRepository<RealmPurchaseInvoice>(realm), PurchaseInvoiceRepository {
    /**
     * Returns the query unexecuted, so callers can chain more conditions before finding. Text may
     * hit the default document fields, invoice fields or vendor reference, and only statuses
     * visible in the app pass.
     */
    fun buildSearchQuery(query: String): RealmQuery<RealmPurchaseInvoice> {
        val q = realm.where(RealmPurchaseInvoice::class.java)
            .beginGroup()
            .matchDefaultDocumentFields(query)
            .or()
            .matchInvoiceFields(query)
            .or()
            .matchVendorReference(query)
            .endGroup()
            .and()
            .payableStatusVisibleInApp()
            .sortByDate()

        return q
    }

    /**
     * Get all correctable invoices
     *
     * @return the correctable invoices sorted newer invoices first (by date, then by creation date)
     */
    override fun getCorrectable(): RealmResults<RealmPurchaseInvoice> {
        val query = realm.where(RealmPurchaseInvoice::class.java)

        // Sorts explicitly so invoices sharing a date are ordered by creation date, newest first;
        // of two dated the same day, the one created later comes first.
        return query
            .filterCorrectable()
            .sort("date", Sort.DESCENDING, "creationDate", Sort.DESCENDING)
            .findAllAsync()
    }

    /**
     * Get all unpaid invoices
     */
    override fun getUnpaid(): RealmResults<RealmPurchaseInvoice> {
        val query = realm.where(RealmPurchaseInvoice::class.java)

        return query
            .unpaid()
            .findAllAsync()
    }

    /**
     * Get all correctable invoices that have matching text
     *
     * @param query      text to match document fields
     * @return the correctable invoices filtered by query, sorted by date
     */
    override fun searchCorrectable(query: String, async: Boolean): RealmResults<RealmPurchaseInvoice> {
        // The correctable filter is appended to the shared search query, so every result must
        // satisfy both.
        val q = buildSearchQuery(query).filterCorrectable()
        return if (async) q.findAllAsync() else q.findAll()
    }

    override fun getOverdue(date: LocalDate): RealmResults<RealmPurchaseInvoice> {
        val query = realm.where(RealmPurchaseInvoice::class.java)

        return query.unpaid()
            .and()
            .overdue(date)
            .findAllAsync()
    }

    override fun findBySupplierReference(supplierId: String, documentId: String?, reference: String): List<RealmPurchaseInvoice> {
        // An empty reference gets an alwaysFalse query, which returns an empty Realm result
        // without running the supplier-reference match.
        if (reference.isEmpty()) {
            return realm.where(RealmPurchaseInvoice::class.java)
                .alwaysFalse()
                .findAll()
        }

        // documentId may be null and is handed unchanged to otherDocumentWithSupplierReference,
        // along with the supplier id and reference.
        return realm.where(RealmPurchaseInvoice::class.java)
            .otherDocumentWithSupplierReference(supplierId, documentId, reference)
            .findAll()
    }

    override fun search(query: String, async: Boolean): RealmResults<RealmPurchaseInvoice> {
        val q = buildSearchQuery(query)
        return if (async) q.findAllAsync() else q.findAll()
    }

    override fun realmClass() = RealmPurchaseInvoice::class.java
}

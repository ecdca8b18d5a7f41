/*
 * Runs the Realm queries for sales invoices: text search and the correctable, unpaid and overdue
 * lists. buildSearchQuery holds the shared search criteria used by both search and
 * searchCorrectable; the latter only adds filterCorrectable. The list getters load asynchronously,
 * while the search methods let the caller pick.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.operation.filterCorrectable
import com.zenvonor.accounting.database.realm.operation.matchDefaultDocumentFields
import com.zenvonor.accounting.database.realm.operation.matchInvoiceFields
import com.zenvonor.accounting.database.realm.operation.overdue
import com.zenvonor.accounting.database.realm.operation.payableStatusVisibleInApp
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.database.realm.operation.unpaid
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import org.threeten.bp.LocalDate
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults

class RealmSalesInvoiceRepository(realm: Realm) : RealmRepository<RealmSalesInvoice>(realm), SalesInvoiceRepository {
    /**
     * Returns the query unexecuted so more conditions can be chained. Text matches default
     * document or invoice fields, with no vendor reference unlike the purchase search, and only
     * statuses visible in the app pass.
     */
    fun buildSearchQuery(query: String): RealmQuery<RealmSalesInvoice> {
        val q = realm.where(RealmSalesInvoice::class.java)
            .beginGroup()
            .matchDefaultDocumentFields(query)
            .or()
            .matchInvoiceFields(query)
            .endGroup()
            .and()
            .payableStatusVisibleInApp()
            .sortByDate()

        return q
    }

    /**
     * Get all correctable invoices
     *
     * @return the correctable invoices sorted by date
     */
    override fun getCorrectable(): RealmResults<RealmSalesInvoice> {
        val query = realm.where(RealmSalesInvoice::class.java)

        // Ordered by sortByDate alone, with no explicit creationDate tie-break as in the purchase
        // version.
        return query
            .filterCorrectable()
            .sortByDate()
            .findAllAsync()
    }

    /**
     * Get all unpaid invoices
     */
    override fun getUnpaid(): RealmResults<RealmSalesInvoice> {
        val query = realm.where(RealmSalesInvoice::class.java)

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
    override fun searchCorrectable(query: String, async: Boolean): RealmResults<RealmSalesInvoice> {
        // Because the correctable filter is appended to the shared search query, every result must
        // satisfy both.
        val q = buildSearchQuery(query).filterCorrectable()
        return if (async) q.findAllAsync() else q.findAll()
    }

    override fun getOverdue(date: LocalDate): RealmResults<RealmSalesInvoice> {
        val query = realm.where(RealmSalesInvoice::class.java)

        // The date reaches only the overdue condition and defaults to LocalDate.now() through the
        // interface declaration.
        return query.unpaid()
            .and()
            .overdue(date)
            .findAllAsync()
    }

    override fun search(query: String, async: Boolean): RealmResults<RealmSalesInvoice> {
        val q = buildSearchQuery(query)
        return if (async) q.findAllAsync() else q.findAll()
    }

    override fun realmClass() = RealmSalesInvoice::class.java
}

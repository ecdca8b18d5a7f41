/*
 * Runs the Realm queries for corrective sales invoices, one fresh query per call on the
 * constructor's Realm. getUnpaid and getOverdue load asynchronously, while search lets the caller
 * choose. Unlike the purchase version, search does not match a vendor reference.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.operation.matchDefaultDocumentFields
import com.zenvonor.accounting.database.realm.operation.matchInvoiceFields
import com.zenvonor.accounting.database.realm.operation.overdue
import com.zenvonor.accounting.database.realm.operation.payableStatusVisibleInApp
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.database.realm.operation.unpaid
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice
import org.threeten.bp.LocalDate
import io.realm.Realm
import io.realm.RealmResults

class RealmCorrectiveSalesInvoiceRepository(realm: Realm) :
    RealmRepository<RealmCorrectiveSalesInvoice>(realm),
    CorrectiveSalesInvoiceRepository {

    override fun getUnpaid(): RealmResults<RealmCorrectiveSalesInvoice> {
        val query = realm.where(RealmCorrectiveSalesInvoice::class.java)

        return query
            .unpaid()
            .findAllAsync()
    }

    override fun getOverdue(date: LocalDate): RealmResults<RealmCorrectiveSalesInvoice> {
        val query = realm.where(RealmCorrectiveSalesInvoice::class.java)

        // Both unpaid and overdue must hold. The date is passed only to overdue and defaults to
        // LocalDate.now() through the interface.
        return query
            .unpaid()
            .and()
            .overdue(date)
            .findAllAsync()
    }

    override fun search(query: String, async: Boolean): RealmResults<RealmCorrectiveSalesInvoice> {
        // Grouping the two text matches means the visible-status condition applies to either of
        // them rather than only to the second.
        val q = realm.where(RealmCorrectiveSalesInvoice::class.java)
            .beginGroup()
            .matchDefaultDocumentFields(query)
            .or()
            .matchInvoiceFields(query)
            .endGroup()
            .and()
            .payableStatusVisibleInApp()
            .sortByDate()

        // findAll blocks the calling thread until the query completes, while findAllAsync returns
        // at once and fills in later.
        return if (async) q.findAllAsync() else q.findAll()
    }

    override fun realmClass(): Class<RealmCorrectiveSalesInvoice> = RealmCorrectiveSalesInvoice::class.java
}

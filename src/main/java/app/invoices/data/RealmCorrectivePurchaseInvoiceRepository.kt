/*
 * Runs the Realm queries for corrective purchase invoices on the Realm handed to the constructor.
 * Each method starts a fresh query on the model class and narrows it with shared query operations.
 * getUnpaid and getOverdue load asynchronously, while search lets the caller pick. getAllAsync is
 * not declared here, so it is inherited.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmRepository
import com.zenvonor.accounting.database.realm.operation.matchDefaultDocumentFields
import com.zenvonor.accounting.database.realm.operation.matchInvoiceFields
import com.zenvonor.accounting.database.realm.operation.overdue
import com.zenvonor.accounting.database.realm.operation.payableStatusVisibleInApp
import com.zenvonor.accounting.database.realm.operation.sortByDate
import com.zenvonor.accounting.database.realm.operation.unpaid
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice
import org.threeten.bp.LocalDate
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults

class RealmCorrectivePurchaseInvoiceRepository(realm: Realm) : RealmRepository<RealmCorrectivePurchaseInvoice>(realm),
    CorrectivePurchaseInvoiceRepository {
    /**
     * Get all unpaid corrective invoices
     */
    override fun getUnpaid(): RealmResults<RealmCorrectivePurchaseInvoice> {
        val query = realm.where(RealmCorrectivePurchaseInvoice::class.java)

        // findAllAsync returns at once with results that stay empty until Realm finishes the query
        // in the background, so callers should observe them or check isLoaded before reading.
        return query
            .unpaid()
            .findAllAsync()
    }

    /**
     * Look for [RealmCorrectivePurchaseInvoice] that match the given [query] and have a status visible in the app
     *
     * @return the list of [RealmCorrectivePurchaseInvoice] visible in the app that match the given [query], sorted by date
     */
    override fun search(query: String, async: Boolean): RealmResults<RealmCorrectivePurchaseInvoice> {
        // The group keeps the three text alternatives together, so the visible-status condition
        // applies whichever one matched. vendorReference matches anywhere in the field, ignoring
        // case; for example, query 12 matches INV-0012.
        val q = realm.where(RealmCorrectivePurchaseInvoice::class.java)
            .beginGroup()
            .matchDefaultDocumentFields(query)
            .or()
            .matchInvoiceFields(query)
            .or()
            .like("vendorReference", "*$query*", Case.INSENSITIVE)
            .endGroup()
            .and()
            .payableStatusVisibleInApp()
            .sortByDate()

        return if (async) q.findAllAsync() else q.findAll()
    }

    /**
     * With no date argument, callers get LocalDate.now(), because an override inherits the default
     * declared in SearchableRepository.
     */
    override fun getOverdue(date: LocalDate): RealmResults<RealmCorrectivePurchaseInvoice> {
        val query = realm.where(RealmCorrectivePurchaseInvoice::class.java)

        return query.unpaid()
            .and()
            .overdue(date)
            .findAllAsync()
    }

    override fun realmClass() = RealmCorrectivePurchaseInvoice::class.java
}

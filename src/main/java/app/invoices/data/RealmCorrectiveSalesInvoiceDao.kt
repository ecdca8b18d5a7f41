/*
 * Looks up the corrective sales invoices of one original invoice, keeping only statuses listed in
 * PayableDocumentStatus.visibleInApp. It returns them as DTOs, newest first.
 */
package app.invoices.data

import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import app.format.RealmDtoMapper
import io.realm.Realm
import io.realm.Sort

class RealmCorrectiveSalesInvoiceDao(override val realm: Realm) : CorrectiveSalesInvoiceDao {
    override fun findByOriginalInvoiceId(originalInvoiceId: String): List<CorrectiveSalesInvoice> {
        val realmClass = RealmDtoMapper.realmClassOf(CorrectiveSalesInvoice::class.java)

        // The in filter drops any corrective invoice whose status is outside visibleInApp;
        // invoices sharing a date are ordered by creationDate, both descending.
        val correctiveInvoices = realm.where(realmClass)
            .equalTo("originalInvoice.id", originalInvoiceId)
            .and()
            .`in`("status", PayableDocumentStatus.visibleInApp)
            .sort(
                "date", Sort.DESCENDING,
                "creationDate", Sort.DESCENDING
            )
            .findAll()

        return RealmDtoMapper.realmListToDtos(correctiveInvoices).filterIsInstance(CorrectiveSalesInvoice::class.java)
    }
}

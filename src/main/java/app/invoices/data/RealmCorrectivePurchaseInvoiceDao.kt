/*
 * Looks up the corrective purchase invoices that point at one original invoice. It queries the
 * Realm model class mapped from the DTO class, then converts the hits back to DTOs.
 */
package app.invoices.data

import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice
import app.format.RealmDtoMapper
import io.realm.Realm
import io.realm.Sort

class RealmCorrectivePurchaseInvoiceDao(override val realm: Realm) : CorrectivePurchaseInvoiceDao {
    override fun findByOriginalInvoiceId(originalInvoiceId: String): List<CorrectivePurchaseInvoice> {
        val realmClass = RealmDtoMapper.realmClassOf(CorrectivePurchaseInvoice::class.java)

        // Matches on the linked invoice's id; invoices sharing a date fall back to creationDate,
        // so of two dated the same day the one created later comes first.
        val correctiveInvoices = realm.where(realmClass)
            .equalTo("originalInvoice.id", originalInvoiceId)
            .sort(
                "date", Sort.DESCENDING,
                "creationDate", Sort.DESCENDING
            )
            .findAll()

        return RealmDtoMapper.realmListToDtos(correctiveInvoices).filterIsInstance(CorrectivePurchaseInvoice::class.java)
    }
}

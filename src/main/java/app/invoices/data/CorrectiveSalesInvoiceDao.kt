package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.documents.invoices.entities.CorrectiveSalesInvoice

/**
 * Query access to corrective sales invoices by the invoice they correct.
 */
interface CorrectiveSalesInvoiceDao : RealmDao {
    /**
     * Get all [CorrectiveSalesInvoice] with a status visible in the app that correct the given [originalInvoiceId],
     * ordered by date from latest to oldest
     */
    fun findByOriginalInvoiceId(originalInvoiceId: String): List<CorrectiveSalesInvoice>
}

package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmDao
import com.zenvonor.accounting.documents.invoices.entities.CorrectivePurchaseInvoice

/**
 * Query access to corrective purchase invoices by the invoice they correct.
 */
interface CorrectivePurchaseInvoiceDao : RealmDao {
    /**
     * Get all [CorrectivePurchaseInvoice] that correct the given [originalInvoiceId],
     * ordered by date from latest to oldest
     */
    fun findByOriginalInvoiceId(originalInvoiceId: String): List<CorrectivePurchaseInvoice>
}

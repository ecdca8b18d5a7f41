package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmSearchable
import com.zenvonor.accounting.documents.invoices.entities.RealmPurchaseInvoice
import io.realm.RealmResults

/**
 * Adds a correctable listing and a supplier-reference lookup on top of the common search contract.
 */
interface PurchaseInvoiceRepository :
    SearchableRepository<RealmPurchaseInvoice>,
    SupplierReferenceFinder<RealmPurchaseInvoice>,
    RealmSearchable<RealmPurchaseInvoice>
{
    /**
     * Get all correctable invoices
     *
     * @return the correctable invoices sorted newer invoices first
     */
    fun getCorrectable(): RealmResults<RealmPurchaseInvoice>

    /**
     * Text search limited to invoices that can still be corrected.
     */
    fun searchCorrectable(query: String, async: Boolean): RealmResults<RealmPurchaseInvoice>
}

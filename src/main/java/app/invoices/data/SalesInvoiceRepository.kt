package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmSearchable
import com.zenvonor.accounting.documents.invoices.entities.RealmSalesInvoice
import io.realm.RealmResults

/**
 * Sales counterpart of the purchase repository, with no supplier-reference lookup.
 */
interface SalesInvoiceRepository :
    SearchableRepository<RealmSalesInvoice>,
    RealmSearchable<RealmSalesInvoice>
{
    /**
     * Get all correctable invoices
     *
     * @return the correctable invoices sorted by date
     */
    fun getCorrectable(): RealmResults<RealmSalesInvoice>

    fun searchCorrectable(query: String, async: Boolean): RealmResults<RealmSalesInvoice>
}

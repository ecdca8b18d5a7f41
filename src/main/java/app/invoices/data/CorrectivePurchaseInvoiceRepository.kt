/*
 * Combines the generic payable-document queries with Realm text search for corrective purchase
 * invoices, adding no members of its own.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmSearchable
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectivePurchaseInvoice

interface CorrectivePurchaseInvoiceRepository :
    SearchableRepository<RealmCorrectivePurchaseInvoice>,
    RealmSearchable<RealmCorrectivePurchaseInvoice>

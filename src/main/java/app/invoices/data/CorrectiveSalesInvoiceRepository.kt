/*
 * Combines the generic payable-document queries with Realm text search for corrective sales
 * invoices, adding no members of its own.
 */
package app.invoices.data

import com.zenvonor.accounting.database.realm.RealmSearchable
import com.zenvonor.accounting.documents.invoices.entities.RealmCorrectiveSalesInvoice

interface CorrectiveSalesInvoiceRepository :
    SearchableRepository<RealmCorrectiveSalesInvoice>,
    RealmSearchable<RealmCorrectiveSalesInvoice>

/*
 * Combines credit note queries and supplier reference lookup into one contract for purchase credit
 * notes.
 */
package app.creditnote.repository

import com.zenvonor.accounting.documents.creditnote.entities.RealmPurchaseCreditNote
import app.invoices.data.SupplierReferenceFinder

interface PurchaseCreditNoteRepository :
    CreditNoteRepository<RealmPurchaseCreditNote>,
    SupplierReferenceFinder<RealmPurchaseCreditNote>

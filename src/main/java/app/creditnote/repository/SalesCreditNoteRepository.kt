/*
 * Repository contract for sales credit notes, with nothing beyond CreditNoteRepository.
 */
package app.creditnote.repository

import com.zenvonor.accounting.documents.creditnote.entities.RealmSalesCreditNote

interface SalesCreditNoteRepository : CreditNoteRepository<RealmSalesCreditNote>

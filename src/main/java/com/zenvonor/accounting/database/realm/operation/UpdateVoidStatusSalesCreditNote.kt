/*
 * Marks one sales credit note as void inside the caller's Realm transaction. The note is fetched
 * through its repository by the document's id, and when none exists nothing is written. Otherwise
 * the reason and the VOID status name are stored and the record is written back.
 */
package com.zenvonor.accounting.database.realm.operation

import app.creditnote.repository.RealmSalesCreditNoteRepository
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import io.realm.Realm

internal class UpdateVoidStatusSalesCreditNote(private val document: Document,
                                               private val reason: String) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val repository = RealmSalesCreditNoteRepository(realm)
        val creditNote = repository.getById(document.id)
        creditNote?.let {
            it.voidReason = reason
            it.status = PayableDocumentStatus.VOID.name
            // Both outstanding amounts drop to 0.0, so a voided credit note carries no balance
            // left.
            it.amountOutstanding = 0.0
            it.baseCurrencyAmountOutstanding = 0.0
            realm.insertOrUpdate(it)
        }
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun updateCreditNoteVoidStatusAction(document: Document, reason: String, realm: Realm) = UpdateVoidStatusSalesCreditNote(document, reason).invoke(realm)

/*
 * Marks one corrective sales invoice as void inside the caller's Realm transaction. The invoice is
 * fetched through its repository by the document's id, and when none exists nothing is written.
 * Otherwise the reason and the VOID status name are stored and the record is written back.
 */
package com.zenvonor.accounting.database.realm.operation

import app.invoices.data.RealmCorrectiveSalesInvoiceRepository
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import io.realm.Realm

internal class UpdateVoidStatusCorrectiveSalesInvoice(private val document: Document,
                                           private val reason: String) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val repository = RealmCorrectiveSalesInvoiceRepository(realm)
        val invoice = repository.getById(document.id)
        invoice?.let {
            it.voidReason = reason
            it.status = PayableDocumentStatus.VOID.name
            // Both outstanding amounts drop to 0.0, so a voided invoice carries no balance left to
            // pay.
            it.amountOutstanding = 0.0
            it.baseCurrencyAmountOutstanding = 0.0
            realm.insertOrUpdate(it)
        }
    }
}

/** Runs the action in the caller's Realm transaction, as RealmSaver calls it. */
internal fun updateCorrectiveVoidStatusAction(document: Document, reason: String, realm: Realm) = UpdateVoidStatusCorrectiveSalesInvoice(document, reason).invoke(realm)

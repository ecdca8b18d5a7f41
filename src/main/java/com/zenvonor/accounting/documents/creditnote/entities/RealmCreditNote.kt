package com.zenvonor.accounting.documents.creditnote.entities

import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import io.realm.RealmList

/**
 * Credit note fields stored in Realm; lines reuse the invoice line type.
 */
interface RealmCreditNote {
    fun getCreditNoteNumber(): String?
    fun setCreditNoteNumber(creditNoteNumber: String?)
    fun getAttachedInvoiceId(): String?
    fun setAttachedInvoiceId(attachedInvoiceId: String?)
    fun getCreditNoteLines(): RealmList<RealmInvoiceLine>
    /**
     * The setter takes a nullable list while the getter returns a non-null one.
     */
    fun setCreditNoteLines(creditNoteLines: RealmList<RealmInvoiceLine>?)
    fun isAttachedCreditNote(): Boolean
    fun setAttachedCreditNote(attachedCreditNote: Boolean)
}

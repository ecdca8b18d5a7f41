/*
 * Lists what a stored credit note exposes: its number, optional linked invoice id, invoice-style
 * lines and an attached flag.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import com.zenvonor.accounting.documents.invoices.entities.RealmInvoiceLine
import io.realm.RealmList

interface RealmCreditNote {
    var creditNoteNumber: String
    var attachedInvoiceId: String?
    var creditNoteLines: RealmList<RealmInvoiceLine>?
    var isAttachedCreditNote: Boolean
}

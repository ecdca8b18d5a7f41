/*
 * Sealed Document base whose subtypes must expose an invoice attachment flag and the linked
 * invoice id.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import com.zenvonor.accounting.documents.entities.Document

sealed class CreditNote : Document{
    abstract val isAttachedCreditNote: Boolean
    abstract val attachedInvoiceId: String?
}

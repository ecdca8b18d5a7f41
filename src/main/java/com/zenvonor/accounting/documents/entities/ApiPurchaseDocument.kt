/*
 * Implementers derive a possibly null PayableDocumentStatus and report whether they are disputed.
 */
package com.zenvonor.accounting.documents.entities

import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

interface ApiPurchaseDocument {
    fun parseDisputableStatus(): PayableDocumentStatus?
    fun isDisputed(): Boolean
}

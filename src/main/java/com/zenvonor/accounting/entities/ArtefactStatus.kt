/*
 * Contract for status values whose string constant lets them be converted between status enums.
 */
package com.zenvonor.accounting.entities

import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.quote.entities.QuoteDocumentStatus
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

interface ArtefactStatus {
    fun constant(): String

    fun statusTitleId(type: DocumentType): Int

    /**
     * Returns the receiver when it already has the target class; otherwise looks up the same
     * constant string in PayableDocumentStatus or QuoteDocumentStatus, throwing
     * NullPointerException via !! when that enum has no match and UnsupportedOperationException
     * for any other target class.
     */
    fun <E> convertTo(clazz: Class<E>) : ArtefactStatus
            where E: Enum<E>, E: ArtefactStatus {
        return if (this::class.java == clazz) {
            this
        } else {
            when(clazz) {
                PayableDocumentStatus::class.java -> {
                    PayableDocumentStatus.fromString(this.constant())!!
                }
                QuoteDocumentStatus::class.java -> {
                    QuoteDocumentStatus.fromString(this.constant())!!
                }
                else -> {
                    throw UnsupportedOperationException("not implemented")
                }
            }
        }
    }
}

/*
 * Holds one default email message text for a document type and locale, and is synchronised like
 * any other Dto.
 */
package com.zenvonor.accounting.documents.email.entities

import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus

data class EmailDefaultMessage(
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val messageType: String = EmailMessageType.INVOICE.storedValue,
    val locale: String = "en",
    val message: String = ""
) : Dto {

    /**
     * Derived from type and locale, e.g. "invoice" and "en" give "invoice-en"; declared in the
     * body, so equals, hashCode and toString ignore it.
     */
    override val id: String = "$messageType-$locale"

    override fun toDisplayString(): String {
        return ""
    }

    enum class EmailMessageType(val storedValue: String) {
        INVOICE("invoice"),
        CORRECIVE_INVOICE("corrective_invoice"),
        CREDIT_NOTE("credit_note"),
        QUOTE("quote"),
        ESTIMATE("estimate"),
        STATEMENT("statement"),
        REMITTANCE("remittance"),
        TABLE("table")
    }

    companion object
}

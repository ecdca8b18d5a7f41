/*
 * Holds invoicing defaults as an immutable Dto record: note texts, terms, late and prompt payment
 * percentages, a payment account, and credit and expiry day counts, each with a default so a bare
 * instance is usable. Credit days for a contact are looked up through defaultCreditDays.
 */
package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.contacts.entities.ContactType
import com.zenvonor.accounting.entities.Dto
import com.zenvonor.accounting.synchronization.entities.SyncStatus
import java.util.UUID

data class InvoiceSettings(
    override var id: String = "fakefake${UUID.randomUUID().toString().substring(8)}",
    override var sync: SyncStatus = SyncStatus.getDefault(),
    val invoiceTermsAndConditions: String = "",
    val defaultNoteOnInvoice: String = "",
    val defaultNoteOnCreditNote: String = "",
    val latePaymentPercentage: Double = 0.0,
    val promptPaymentPercentage: Double = 0.0,
    val defaultPaymentAccount: String= "",
    val quoteTermsAndConditions: String= "",
    val estimateTermsAndConditions: String= "",
    val customerDefaultCreditDays : Int = CUSTOMER_DEFAULT_CREDIT_DAYS,
    val vendorDefaultCreditDays : Int = VENDOR_DEFAULT_CREDIT_DAYS,
    val defaultQuoteExpiryDays: Int = DEFAULT_EXPIRY_DAYS,
    val defaultEstimateExpiryDays: Int = DEFAULT_EXPIRY_DAYS,
) : Dto {
    companion object {
        const val VENDOR_DEFAULT_CREDIT_DAYS = 30
        const val CUSTOMER_DEFAULT_CREDIT_DAYS = 30
        const val DEFAULT_EXPIRY_DAYS = 30
        const val OTHER_DEFAULT_CREDIT_DAYS = 0
    }

    override fun toDisplayString(): String = ""
    /**
     * Customer and Supplier read the stored per-instance days, while Other always gets 0, whatever
     * the instance holds.
     */
    fun defaultCreditDays(type: ContactType.Type): Int{
        return when(type){
            ContactType.Type.Customer -> customerDefaultCreditDays
            ContactType.Type.Supplier -> vendorDefaultCreditDays
            ContactType.Type.Other -> OTHER_DEFAULT_CREDIT_DAYS
        }
    }

}

package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import e7.b_2

/**
 * Each property is bound to its JSON key by the b_2 annotation, so renaming a property is safe but
 * changing a key string breaks mapping. Every field except the two print groups is nullable and
 * may be absent; the print groups are required.
 */
class ApiInvoiceSettings(
    @b_2("invoice_terms_and_conditions")
    val invoiceTermsAndConditions: String?,

    @b_2("default_note_on_invoice")
    val defaultNoteOnInvoice: String?,

    @b_2("default_note_on_credit_note")
    val defaultNoteOnCreditNote: String?,

    @b_2("late_payment_percentage")
    val latePaymentPercentage: Double?,

    @b_2("prompt_payment_percentage")
    val promptPaymentPercentage: Double?,

    @b_2("payment_bank_account")
    val defaultPaymentAccount: ApiBankAccount?,

    @b_2("quote_terms_and_conditions")
    val quoteTermsAndConditions: String?,

    @b_2("estimate_terms_and_conditions")
    val estimateTermsAndConditions: String?,

    @b_2("customer_credit_days")
    val customerDefaultCreditDays: Int?,

    @b_2("vendor_credit_days")
    val vendorDefaultCreditDays: Int?,

    @b_2("quote_default_days_to_expiry")
    val defaultQuoteExpiryDays: Int?,

    @b_2("estimate_default_days_to_expiry")
    val defaultEstimateExpiryDays: Int?,

    @b_2("print_contact_details")
    val printContactDetails: ApiPrintContactDetails,

    @b_2("print_statements")
    val printStatements: ApiPrintStatements
) : AbsApiEntity

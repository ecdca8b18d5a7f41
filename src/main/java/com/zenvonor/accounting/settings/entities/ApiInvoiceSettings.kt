package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.account.entities.ApiBankAccount
import com.zenvonor.accounting.entities.definitions.AbsApiEntity

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to its JSON key by the SerializedName annotation, so renaming a property is safe but
 * changing a key string breaks mapping. Every field except the two print groups is nullable and
 * may be absent; the print groups are required.
 */
class ApiInvoiceSettings(
    @SerializedName("invoice_terms_and_conditions")
    val invoiceTermsAndConditions: String?,

    @SerializedName("default_note_on_invoice")
    val defaultNoteOnInvoice: String?,

    @SerializedName("default_note_on_credit_note")
    val defaultNoteOnCreditNote: String?,

    @SerializedName("late_payment_percentage")
    val latePaymentPercentage: Double?,

    @SerializedName("prompt_payment_percentage")
    val promptPaymentPercentage: Double?,

    @SerializedName("payment_bank_account")
    val defaultPaymentAccount: ApiBankAccount?,

    @SerializedName("quote_terms_and_conditions")
    val quoteTermsAndConditions: String?,

    @SerializedName("estimate_terms_and_conditions")
    val estimateTermsAndConditions: String?,

    @SerializedName("customer_credit_days")
    val customerDefaultCreditDays: Int?,

    @SerializedName("vendor_credit_days")
    val vendorDefaultCreditDays: Int?,

    @SerializedName("quote_default_days_to_expiry")
    val defaultQuoteExpiryDays: Int?,

    @SerializedName("estimate_default_days_to_expiry")
    val defaultEstimateExpiryDays: Int?,

    @SerializedName("print_contact_details")
    val printContactDetails: ApiPrintContactDetails,

    @SerializedName("print_statements")
    val printStatements: ApiPrintStatements
) : AbsApiEntity

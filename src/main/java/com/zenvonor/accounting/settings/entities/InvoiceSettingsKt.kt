/*
 * Serializes InvoiceSettings into a JSON body nested under an invoice_settings key, sending only
 * the fields that apply to the given country. It also provides helpers that return modified or
 * duplicated copies. Note texts are added only when non-blank. The payment account is sent only
 * for DE, and the two payment percentages only for FR.
 */
@file:JvmName("InvoiceSettingsKt")

package com.zenvonor.accounting.settings.entities

import com.zenvonor.accounting.country.entities.Country
import json.JsonBody

fun InvoiceSettings.toJson(country: Country): JsonBody {
    val invoiceSettings = JsonBody()

    val settings = JsonBody()
    val countryCode = Country.Code.valueOf(country.id)
    invoiceTermsAndConditions.takeIf { !it.isBlank() }
        ?.let { settings.addString("invoice_terms_and_conditions", it) }
    defaultNoteOnInvoice.takeIf { !it.isBlank() }
        ?.let { settings.addString("default_note_on_invoice", it) }
    defaultNoteOnCreditNote.takeIf { !it.isBlank() }
        ?.let { settings.addString("default_note_on_credit_note", it) }

    if(countryCode == Country.Code.DE && defaultPaymentAccount.isNotEmpty())
       settings.addString("payment_bank_account_id", defaultPaymentAccount)
    // For FR both percentages are always sent, even at their 0.0 default.
    if(countryCode == Country.Code.FR) {
        settings.putNumber("late_payment_percentage", latePaymentPercentage)
        settings.putNumber("prompt_payment_percentage", promptPaymentPercentage)
    }
    invoiceSettings.members.put("invoice_settings", settings)
    return invoiceSettings
}

fun InvoiceSettings.changeDefaultPaymentAccount( accountId: String): InvoiceSettings {
    return copy(defaultPaymentAccount = accountId)
}

fun copy(invoiceSettings: InvoiceSettings): InvoiceSettings {
    return invoiceSettings.copy()
}

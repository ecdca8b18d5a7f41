/*
 * Chooses status header string resources for credit notes and builds the JSON request body for
 * purchase and sales credit notes. Both toJson functions start from the shared documentToJson
 * output, with "credit_note_lines" as the key for the lines. They add the status and the original
 * invoice date, then add some keys only when a condition holds. The result is wrapped under one
 * root key.
 */
package com.zenvonor.accounting.documents.creditnote.entities

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.documentToJson
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus
import app.analytics.DateFormatter
import json.JsonBody
import app.accounting.reversecharge.ReverseChargeRules
import app.util.getAwaitingPaymentResId
import app.util.getDraftStatusResId
import app.util.getPaidStatusResId
import app.util.getVoidStatusResId

/**
 * Void, draft and paid each get their own resource for the note's type, and every other status
 * falls back to awaiting payment.
 */
fun SalesCreditNote.statusHeaderStringResId() = when (status) {
    PayableDocumentStatus.VOID -> getVoidStatusResId(type)
    PayableDocumentStatus.DRAFT -> getDraftStatusResId(type)
    PayableDocumentStatus.PAID -> getPaidStatusResId(type)
    else -> getAwaitingPaymentResId(type)
}

/**
 * Delegates to the status's own statusTitleId, passing the document type.
 */
fun Document.statusTitleId() = status.statusTitleId(type)

fun PurchaseCreditNote.toJson(country: Country, service: AccountingEdition, taxRegistered: Boolean, isEdit: Boolean, invoiceId: String?): JsonBody {
    val json = JsonBody()
    val documentJson = this.documentToJson(country, service, taxRegistered, isEdit, "credit_note_lines")
    documentJson.putString("status_id", status.name)
    documentJson.putString("original_invoice_date", originalInvoiceDate)
    documentJson.putBoolean("postponed_accounting", postponedAccounting)
    documentJson.putBoolean("vat_exempt_consignment", vatExemptConsignment)

    // The flag is sent only when the rules apply to this country code, contact and parsed date;
    // otherwise the key is left out rather than sent as false.
    if (ReverseChargeRules.isReverseChargeApplicable(country.countryCode(), contact, DateFormatter.parseDate(date))) {
        documentJson.putBoolean("vat_reverse_charge", domesticReverseCharge)
    }
    // The invoice link is only sent when a new credit note is created
    if (!isEdit && invoiceId != null) {
        documentJson.putString("invoice_id", invoiceId)
    }
    // Gives a body shaped like {"purchase_credit_note": {...}}.
    json.members.put("purchase_credit_note", documentJson)
    return json
}

/**
 * Draft resolves against the fixed purchase credit note type, while paid and every other status
 * use the note's own type. Any status other than draft or paid, void included, falls back to
 * awaiting payment.
 */
fun PurchaseCreditNote.statusHeaderStringResId() = when (status) {
    PayableDocumentStatus.DRAFT -> getDraftStatusResId(DocumentType.PURCHASE_CREDIT_NOTE)
    PayableDocumentStatus.PAID -> getPaidStatusResId(type)
    else -> getAwaitingPaymentResId(type)
}

fun SalesCreditNote.toJson(
    country: Country,
    subscriptionType: AccountingEdition,
    taxRegistered: Boolean,
    isBusinessNi: Boolean,
    isEdit: Boolean,
    invoiceId: String?,
    financialSettingsDestinationVat: Boolean
): JsonBody {
    val json = JsonBody()
    // Unlike the purchase call, this overload also passes isBusinessNi and the destination VAT
    // setting.
    val documentJson = this.documentToJson(country,
        subscriptionType,
        taxRegistered,
        isBusinessNi,
        isEdit,
        "credit_note_lines",
        financialSettingsDestinationVat
    )
    documentJson.putString("status_id", status.name)
    documentJson.putString("original_invoice_date", originalInvoiceDate)

    if (ReverseChargeRules.isReverseChargeApplicable(country.countryCode(), contact, DateFormatter.parseDate(date))) {
        documentJson.putBoolean("vat_reverse_charge", domesticReverseCharge)
    }

    // The invoice link is only sent when a new credit note is created
    if (!isEdit && invoiceId != null) {
        documentJson.putString("invoice_id", invoiceId)
    }

    // destination_consignment is written only for GB, so other countries never carry the key.
    if (country.countryCode() == Country.Code.GB) {
        documentJson.putBoolean("destination_consignment", destinationConsignment)
    }

    json.members.put("sales_credit_note", documentJson)
    return json
}

/*
 * Extends corrective sales invoices with change detection and request serialization. toJson starts
 * from the shared document JSON and appends the corrective-specific fields. It then nests the
 * result under a single top-level key.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.api.errors.DtoToJsonException
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.documentToJson
import com.zenvonor.accounting.documents.entities.isUpdated
import api.impl.SubscriptionAvailability
import json.JsonBody

/**
 * This check returns true when the general document check reports a change, or when the reason id
 * or details differ. Two null reasons compare as equal, so they do not count as a change.
 */
fun CorrectiveSalesInvoice.isUpdated(original: CorrectiveSalesInvoice): Boolean =
    isUpdated(original)
            || reason?.id != original.reason?.id
            || details != original.details

fun CorrectiveSalesInvoice.toJson(
    country: Country,
    subscriptionType: AccountingEdition,
    taxRegistered: Boolean,
    isBusinessNi: Boolean,
    isEdit: Boolean,
    financialSettingsDestinationVat: Boolean
): JsonBody {
    val json = JsonBody()
    // The shared document fields are built first; the corrective fields below are added to this
    // same object.
    val invoiceJson = documentToJson(
        country = country,
        subscriptionType = subscriptionType,
        taxRegistered = taxRegistered,
        isBusinessNi = isBusinessNi,
        isEdit = isEdit,
        financialSettingsDestinationVat = financialSettingsDestinationVat
    )
    // A missing reason or original invoice throws DtoToJsonException, so nothing is returned. The
    // reason id is sent as corrective_reason_code_id.
    val status = reason?.id ?: throw DtoToJsonException(this, "SalesInvoice reason is null")
    val originalInvoiceId = originalInvoice?.id ?:
    throw DtoToJsonException(this, "SalesInvoice originalInvoice is null")
    invoiceJson.addString("corrective_reason_code_id", status)
    invoiceJson.addString("original_artefact_id", originalInvoiceId)
    // The original invoice number and date are sent only when the subscription edition and country
    // allow custom corrective date and number.
    if (SubscriptionAvailability.isFeatureAvailable(
            DocumentApiService.BusinessFeature.CORRECTIVE_CUSTOM_DATE_AND_NUMBER,
            subscriptionType,
            country.countryCode()
        )
    ) {
        invoiceJson.addString("original_invoice_number", originalInvoiceNumber)
        invoiceJson.addString("original_invoice_date", originalInvoiceDate)
    }
    // Blank details, including an empty string, are omitted rather than sent empty.
    if (!details.isBlank()) {
        invoiceJson.addString("details", details)
    }
    // The body ends up as {"sales_corrective_invoice": {...}}.
    json.members.put("sales_corrective_invoice", invoiceJson)
    return json
}

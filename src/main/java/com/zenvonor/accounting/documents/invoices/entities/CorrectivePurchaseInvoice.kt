/*
 * Serialises a corrective purchase invoice into a request body. The shared document fields come
 * from documentToJson; the original invoice's id and non-blank details are added to them. When the
 * edition and country allow it, the original number and date are added too, and the result is
 * wrapped under one key.
 */
package com.zenvonor.accounting.documents.invoices.entities

import android.util.Log
import com.zenvonor.accounting.api.errors.DtoToJsonException
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.api.service.DocumentApiService.BusinessFeature
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.documentToJson
import json.JsonBody
import api.impl.SubscriptionAvailability

/**
 * Extension to convert a [CorrectivePurchaseInvoice] to json.
 */
internal fun CorrectivePurchaseInvoice.toJson(country: Country,
                                              subscriptionType: AccountingEdition,
                                              taxRegistered: Boolean,
                                              isEdit: Boolean): JsonBody {
    val json = JsonBody()

    val invoiceJson: JsonBody = this.documentToJson(country, subscriptionType, taxRegistered, isEdit)
    // A null original invoice or null id throws DtoToJsonException, so no body is built.
    this.originalInvoice?.id?.let { invoiceJson.add("original_artefact_id", it) } ?:
        throw DtoToJsonException(this, "PurchaseInvoice originalInvoice is null")
    // Blank details are left out, as on a corrective sales invoice.
    if (details.isNotBlank()) invoiceJson.add("details", details)

    // Unless this feature is allowed, both keys are left out entirely.
    if(SubscriptionAvailability.isAllowed(BusinessFeature.CORRECTIVE_CUSTOM_DATE_AND_NUMBER, subscriptionType, country.countryCode()))
    {
        invoiceJson.add("original_invoice_number", originalInvoiceNumber)
        invoiceJson.add("original_invoice_date",originalInvoiceDate)
    }

    json.members.put("purchase_corrective_invoice", invoiceJson)
    Log.d("CorrectivePurchase", json.toString())
    // Callers get the wrapper, not the inner object.
    return json
}

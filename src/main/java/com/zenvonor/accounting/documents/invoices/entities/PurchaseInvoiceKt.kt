/*
 * Serializes a purchase invoice for the API. It starts from the shared document JSON and adds
 * postponed-accounting and exempt-consignment flags, an optional reverse-charge flag and the
 * status name. The body is nested under "purchase_invoice".
 */
package com.zenvonor.accounting.documents.invoices.entities

import android.util.Log
import app.accounting.reversecharge.ReverseChargeRules
import app.analytics.DateFormatter
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.documentToJson
import json.JsonBody

fun PurchaseInvoice.toJson(
    country: Country,
    service: AccountingEdition,
    taxRegistered: Boolean,
    isEdit: Boolean
): JsonBody {
    val json = JsonBody()
    val purchaseInvoiceJson = documentToJson(
        country = country,
        subscriptionType = service,
        taxRegistered = taxRegistered,
        isEdit = isEdit
    )
    purchaseInvoiceJson.addBoolean("postponed_accounting", postponedAccounting)
    purchaseInvoiceJson.addBoolean("vat_exempt_consignment", vatExemptConsignment)
    // The date is converted first because the reverse-charge rules take it together with the
    // country code and contact.
    val invoiceDate = DateFormatter.convertDate(date)
    // vat_reverse_charge is written only when the rules apply; otherwise the key is absent.
    if (ReverseChargeRules.isReverseChargeApplicable(
            country.countryCode(), contact, invoiceDate)) {
        purchaseInvoiceJson.addBoolean("vat_reverse_charge", domesticReverseCharge)
    }
    // The status enum is sent by its name, not its ordinal.
    purchaseInvoiceJson.addString("status_id", status.name)
    json.members.put("purchase_invoice", purchaseInvoiceJson)
    // The full request body is written to the debug log.
    Log.d("PurchaseInvoice", json.toString())
    return json
}

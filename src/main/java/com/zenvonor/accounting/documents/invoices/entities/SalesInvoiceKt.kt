package com.zenvonor.accounting.documents.invoices.entities

import app.accounting.reversecharge.ReverseChargeRules
import app.analytics.DateFormatter
import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.documentToJson
import json.JsonBody

/**
 * The request body of a sales invoice: the sales document fields with its invoice lines, the
 * status, and the flags the rules ask for, under "sales_invoice" (as the quote and the corrective
 * invoice build theirs).
 */
fun SalesInvoice.toJson(
    country: Country,
    subscriptionType: AccountingEdition,
    taxRegistered: Boolean,
    isBusinessNi: Boolean,
    isEdit: Boolean,
    financialSettingsDestinationVat: Boolean
): JsonBody {
    val invoiceJson = documentToJson(
        country = country,
        subscriptionType = subscriptionType,
        taxRegistered = taxRegistered,
        isBusinessNi = isBusinessNi,
        isEdit = isEdit,
        financialSettingsDestinationVat = financialSettingsDestinationVat
    ).apply {
        addProperty("status_id", status.name)
        // An invoice made from a quote or estimate names it, so the server can mark it invoiced.
        if (originalQuoteId.isNotEmpty()) addProperty("original_quote_estimate_id", originalQuoteId)
        // The reverse charge flag is sent only when the rules apply for this country, contact and date.
        if (ReverseChargeRules.isReverseChargeApplicable(country.countryCode(), contact, DateFormatter.parseDate(date))) {
            addProperty("vat_reverse_charge", domesticReverseCharge)
        }
        if (country.countryCode() == Country.Code.GB) addProperty("destination_consignment", destinationConsignment)
    }
    return JsonBody().apply { add("sales_invoice", invoiceJson) }
}

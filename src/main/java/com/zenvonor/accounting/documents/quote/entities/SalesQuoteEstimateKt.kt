/*
 * Turns a sales quote or estimate into an unpaid sales invoice, and builds the JSON body for the
 * quote or estimate. convertToInvoice takes its due date from invoiceConversionDate and its terms
 * from getInvoiceTermsAndConditions. toJson builds the shared document JSON through
 * documentToJson, adds quote-specific properties, and then wraps the result under a key chosen by
 * document type.
 */
@file:JvmName("SalesQuoteEstimateKt")

package com.zenvonor.accounting.documents.quote.entities

import app.analytics.DateFormatter

import com.zenvonor.accounting.api.service.AccountingEdition
import com.zenvonor.accounting.country.entities.Country
import com.zenvonor.accounting.documents.entities.Document
import com.zenvonor.accounting.documents.entities.DocumentType
import com.zenvonor.accounting.documents.entities.SalesDocument
import com.zenvonor.accounting.documents.entities.documentToJson
import com.zenvonor.accounting.documents.invoices.entities.SalesInvoice
import com.zenvonor.accounting.settings.entities.InvoiceSettings
import com.zenvonor.accounting.transactions.payment.entities.PayableDocumentStatus

import json.JsonBody

import app.accounting.reversecharge.ReverseChargeRules

fun SalesQuoteEstimate.convertToInvoice(
    invoiceSettings: InvoiceSettings?,
    transferNotes: Boolean
): SalesInvoice {
    // The invoice starts as UNPAID and keeps the quote's id as originalQuoteId. Notes come from
    // the quote when transferNotes is true; otherwise they come from the settings' default note,
    // or are empty when the settings are null.
    return SalesInvoice(
        status = PayableDocumentStatus.UNPAID,
        tnt = tnt,
        baseCurrencyTnt = baseCurrencyTnt,
        reference = reference,
        endDate = invoiceConversionDate,
        notes = if (transferNotes) notes else invoiceSettings?.defaultNoteOnInvoice.orEmpty(),
        termsAndConditions = getInvoiceTermsAndConditions(invoiceSettings),
        documentLines = documentLines,
        contact = contact,
        withholdingTaxRate = withholdingTaxRate,
        mainAddress = mainAddress,
        deliveryAddress = deliveryAddress,
        originalQuoteId = id,
        destinationVatRateInUse = destinationVatRateInUse,
        destinationConsignment = destinationConsignment
    )
}

/**
 * This is a computed getter, so the date is worked out from the current time on each read rather
 * than stored.
 */
val SalesQuoteEstimate.invoiceConversionDate: String
    get() {
        // Uses the contact's credit days only when they are overridden; otherwise 30 days. The
        // invoice due date is then that many days after now, for example 30 days from today.
        val creditDays = contact?.takeIf { it.creditDaysOverridden }?.creditDays ?: 30
        return SalesDocument.dueDateFromDate(Document.now(), creditDays)
    }

fun SalesQuoteEstimate.getInvoiceTermsAndConditions(invoiceSettings: InvoiceSettings?): String {
    val defaultInvoiceTerms = invoiceSettings?.invoiceTermsAndConditions.orEmpty()

    // The contact's own terms are used only when they are not empty. A null contact or empty terms
    // fall back to the settings' terms, and a whitespace-only value still counts as set.
    return contact?.takeIf { it.creditTermsAndConditions.isNotEmpty() }?.creditTermsAndConditions
        ?: defaultInvoiceTerms
}

fun SalesQuoteEstimate.toJson(
    country: Country,
    subscriptionType: AccountingEdition,
    taxRegistered: Boolean,
    isBusinessNi: Boolean,
    isEdit: Boolean,
    financialSettingsDestinationVat: Boolean
): JsonBody {
    // Line items go under estimate_lines for SALES_ESTIMATE and under quote_lines for any other
    // type, the same keys the two Api classes read.
    val estimate = this.documentToJson(
        country,
        subscriptionType,
        taxRegistered,
        isBusinessNi,
        isEdit,
        if (this.type == DocumentType.SALES_ESTIMATE) "estimate_lines" else "quote_lines",
        financialSettingsDestinationVat
    ).apply {
        // An empty end date leaves expiry_date out instead of sending an empty value.
        if (endDate.isNotEmpty()) addProperty("expiry_date", endDate)
        addProperty("status_id", status.name)

        // vat_reverse_charge is added only when the rules apply for this country code, contact and
        // parsed document date.
        if (ReverseChargeRules.isReverseChargeApplicable(
                country.countryCode(),
                contact,
                DateFormatter.parseDate(date)
            )
        ) addProperty("vat_reverse_charge", domesticReverseCharge)

        // Only GB documents carry destination_consignment.
        if (country.countryCode() == Country.Code.GB) addProperty("destination_consignment", destinationConsignment)
    }

    return JsonBody().apply {
        // The label points type at the quote, because inside apply the implicit receiver is the
        // JsonBody.
        if (this@toJson.type == DocumentType.SALES_ESTIMATE)
            add("sales_estimate", estimate)
        else
            add("sales_quote", estimate)
    }
}

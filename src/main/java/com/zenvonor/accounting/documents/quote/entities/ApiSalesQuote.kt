/*
 * Models a sales quote, the quote counterpart of the estimate class. It adds a quote number and
 * quote lines, keyed for Gson as quote_number and quote_lines, and passes every other parameter by
 * position to ApiQuoteEstimate. The annotated shared fields, such as expiry_date, invoice and
 * vat_reverse_charge, live in that parent, so this class keeps only its two own values. The
 * quote_lines key matches the line key that toJson writes for any type other than SALES_ESTIMATE.
 */
package com.zenvonor.accounting.documents.quote.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.ApiInvoiceLine
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.taxes.entities.ApiTaxRate

import com.google.gson.annotations.SerializedName

/**
 * Unlike the estimate class, editable has no default here, so every caller must supply it. The
 * super call passes arguments by position, so their order must keep matching ApiQuoteEstimate's
 * constructor. quoteLines is a var, so the line list can be swapped after construction.
 */
class ApiSalesQuote(
    id: String,
    displayAs: String,
    createdAt: String,
    updatedAt: String,
    editable: Boolean,
    status: ApiArtefactStatuses?,
    totalAmount: Double,
    netAmount: Double?,
    taxAmount: Double?,
    currency: ApiCurrency?,
    baseCurrencyTotalAmount: Double?,
    baseCurrencyNetAmount: Double?,
    baseCurrencyTaxAmount: Double?,
    exchangeRate: Double?,
    @field:SerializedName("quote_number")
    val quoteNumber: String,
    reference: String?,
    date: String,
    expiryDate: String?,
    notes: String?,
    termsAndConditions: String?,
    sent: Boolean?,
    @field:SerializedName("quote_lines")
    var quoteLines: List<ApiInvoiceLine>,
    contact: ApiContact?,
    taxAnalysis: List<ApiTaxAnalysis>?,
    withholdingTaxRate: Double?,
    withholdingTaxAmount: Double?,
    taxCalculationMethod: String?,
    mainAddress: ApiAddress?,
    deliveryAddress: ApiAddress?,
    invoice: ApiSalesInvoice?,
    shippingTaxRate: ApiTaxRate?,
    shippingNetAmount: Double?,
    shippingTaxAmount: Double?,
    shippingTotalAmount: Double?,
    baseCurrencyShippingNetAmount: Double?,
    baseCurrencyShippingTaxAmount: Double?,
    baseCurrencyShippingTotalAmount: Double?,
    domesticReverseCharge: Boolean?,
    destinationVatRateInUse: Boolean?,
    destinationConsignment: Boolean?
) : ApiQuoteEstimate(
    id,
    displayAs,
    createdAt,
    updatedAt,
    editable,
    status,
    totalAmount,
    netAmount,
    taxAmount,
    currency,
    baseCurrencyTotalAmount,
    baseCurrencyNetAmount,
    baseCurrencyTaxAmount,
    exchangeRate,
    reference,
    date,
    expiryDate,
    notes,
    termsAndConditions,
    sent,
    contact,
    taxAnalysis,
    withholdingTaxRate,
    withholdingTaxAmount,
    taxCalculationMethod,
    mainAddress,
    deliveryAddress,
    invoice,
    shippingTaxRate,
    shippingNetAmount,
    shippingTaxAmount,
    shippingTotalAmount,
    baseCurrencyShippingNetAmount,
    baseCurrencyShippingTaxAmount,
    baseCurrencyShippingTotalAmount,
    domesticReverseCharge,
    destinationVatRateInUse,
    destinationConsignment
)

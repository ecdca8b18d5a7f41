/*
 * Models a sales estimate: the shared quote and estimate fields plus an estimate number and its
 * lines, keyed for Gson as estimate_number and estimate_lines. Every other parameter is a plain
 * constructor argument passed by position to ApiQuoteEstimate. That parent declares the annotated
 * shared fields, such as expiry_date, invoice and vat_reverse_charge, so this class stores none of
 * them. The estimate_lines key matches the line key that toJson in this package writes for the
 * SALES_ESTIMATE type.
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
 * editable defaults to true here, unlike in the quote class, so callers using named arguments may
 * leave it out. The super call depends on argument order matching ApiQuoteEstimate's constructor.
 * estimateLines is a var, so the line list can be replaced after construction while the number
 * stays fixed.
 */
class ApiSalesEstimate(
    id: String,
    displayAs: String,
    createdAt: String,
    updatedAt: String,
    editable: Boolean = true,
    status: ApiArtefactStatuses?,
    totalAmount: Double,
    netAmount: Double?,
    taxAmount: Double?,
    currency: ApiCurrency?,
    baseCurrencyTotalAmount: Double?,
    baseCurrencyNetAmount: Double?,
    baseCurrencyTaxAmount: Double?,
    exchangeRate: Double?,
    @field:SerializedName("estimate_number")
    val estimateNumber: String,
    reference: String?,
    date: String,
    expiryDate: String?,
    notes: String?,
    termsAndConditions: String?,
    sent: Boolean?,
    @field:SerializedName("estimate_lines")
    var estimateLines: List<ApiInvoiceLine>,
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

/*
 * Holds the fields that sales quotes and sales estimates share, on top of the general document
 * fields. Most constructor parameters are plain values passed by position to ApiDocument. The few
 * declared here with val become this class's own fields, keyed for Gson by @field:SerializedName,
 * which places the annotation on the backing field where Gson reads it. Both subclasses in this
 * package pass their parameters up into this constructor in the same order.
 */
package com.zenvonor.accounting.documents.quote.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiDocument
import com.zenvonor.accounting.documents.entities.ApiDrcDocument
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.documents.invoices.entities.ApiSalesInvoice
import com.zenvonor.accounting.entities.ApiCurrency
import com.zenvonor.accounting.taxes.entities.ApiTaxRate

import com.google.gson.annotations.SerializedName

/**
 * Arguments reach ApiDocument by position, so its constructor order must be matched exactly. Many
 * neighbours share the type Double?, so swapping netAmount and taxAmount would still compile and
 * would quietly move the values. The JSON key vat_reverse_charge fills domesticReverseCharge,
 * which overrides a supertype member. The class is open so the estimate and quote classes can
 * extend it.
 */
open class ApiQuoteEstimate(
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
    reference: String?,
    date: String,
    @field:SerializedName("expiry_date")
    val expiryDate: String?,
    notes: String?,
    termsAndConditions: String?,
    sent: Boolean?,
    contact: ApiContact?,
    taxAnalysis: List<ApiTaxAnalysis>?,
    withholdingTaxRate: Double?,
    withholdingTaxAmount: Double?,
    @field:SerializedName("tax_calculation_method")
    val taxCalculationMethod: String?,
    mainAddress: ApiAddress?,
    deliveryAddress: ApiAddress?,
    @field:SerializedName("invoice")
    val invoice: ApiSalesInvoice?,
    shippingTaxRate: ApiTaxRate?,
    shippingNetAmount: Double?,
    shippingTaxAmount: Double?,
    shippingTotalAmount: Double?,
    baseCurrencyShippingNetAmount: Double?,
    baseCurrencyShippingTaxAmount: Double?,
    baseCurrencyShippingTotalAmount: Double?,
    @field:SerializedName("vat_reverse_charge")
    override val domesticReverseCharge: Boolean?,
    @field:SerializedName("destination_vat_rates_in_use")
    open val destinationVatRateInUse: Boolean?,
    @field:SerializedName("destination_consignment")
    val destinationConsignment: Boolean?
) : ApiDocument(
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
    notes,
    termsAndConditions,
    sent,
    contact,
    taxAnalysis,
    withholdingTaxRate,
    withholdingTaxAmount,
    mainAddress,
    deliveryAddress,
    shippingTaxRate,
    shippingNetAmount,
    shippingTaxAmount,
    shippingTotalAmount,
    baseCurrencyShippingNetAmount,
    baseCurrencyShippingTaxAmount,
    baseCurrencyShippingTotalAmount
), ApiDrcDocument

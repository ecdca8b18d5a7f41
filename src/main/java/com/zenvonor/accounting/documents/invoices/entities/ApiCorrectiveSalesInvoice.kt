/*
 * Describes a sales-side corrective invoice that Gson maps from JSON, using the same superclass
 * call as the purchase variant with its fourteen trailing arguments set to null. It adds a
 * corrective reason, a link to the original ApiSalesInvoice with its number and date, free-text
 * details, a void reason and a destination VAT flag. Five of these JSON keys come from the
 * companion constants rather than inline strings. Unlike the purchase variant, it implements no
 * DeletableEntity or ApiPurchaseDocument interface and has no vendor reference or dispute methods.
 */
package com.zenvonor.accounting.documents.invoices.entities

import com.zenvonor.accounting.contacts.entities.ApiAddress
import com.zenvonor.accounting.contacts.entities.ApiContact
import com.zenvonor.accounting.documents.entities.ApiArtefactStatuses
import com.zenvonor.accounting.documents.entities.ApiTaxAnalysis
import com.zenvonor.accounting.entities.ApiCurrency

import com.google.gson.annotations.SerializedName

/**
 * Because the trailing superclass arguments are all null, whatever fields those slots set stay
 * empty on sales corrective invoices. Only the properties declared in this constructor carry data
 * beyond the shared document fields.
 */
class ApiCorrectiveSalesInvoice(
    id: String,
    displayAs: String,
    createdAt: String,
    updatedAt: String,
    editable: Boolean,
    status: ApiArtefactStatuses?,
    totalAmount: Double,
    netAmount: Double?,
    taxAmount: Double?,
    amountOutstanding: Double,
    currency: ApiCurrency?,
    baseCurrencyTotalAmount: Double?,
    baseCurrencyNetAmount: Double?,
    baseCurrencyTaxAmount: Double?,
    baseCurrencyAmountOutstanding: Double?,
    currencyCharge: Double?,
    exchangeRate: Double?,
    invoiceNumber: String,
    reference: String?,
    date: String,
    dueDate: String?,
    notes: String?,
    termsAndConditions: String?,
    sent: Boolean?,
    invoiceLines: List<ApiInvoiceLine>,
    contact: ApiContact?,
    taxAnalysis: List<ApiTaxAnalysis>?,
    withholdingTaxRate: Double?,
    withholdingTaxAmount: Double?,
    taxCalculationMethod: String?,
    deliveryPerformanceDate: String?,
    mainAddress: ApiAddress?,
    deliveryAddress: ApiAddress?,
    @SerializedName(ReasonCode)
    val reason: ApiCorrectiveReason?,
    @SerializedName(OriginalInvoice)
    val originalInvoice: ApiSalesInvoice?,
    @SerializedName(OriginalInvoiceNumber)
    val originalInvoiceNumber: String?,
    @SerializedName(OriginalInvoiceDate)
    val originalInvoiceDate: String?,
    @SerializedName(Details)
    val details: String?,
    @SerializedName("void_reason")
    val voidReason: String?,
    @SerializedName("destination_vat_rates_in_use")
    val destinationVatRateInUse: Boolean?
) : ApiSOInvoice(
    id,
    displayAs,
    createdAt,
    updatedAt,
    editable,
    status,
    totalAmount,
    netAmount,
    taxAmount,
    amountOutstanding,
    currency,
    baseCurrencyTotalAmount,
    baseCurrencyNetAmount,
    baseCurrencyTaxAmount,
    baseCurrencyAmountOutstanding,
    currencyCharge,
    exchangeRate,
    invoiceNumber,
    reference,
    date,
    dueDate,
    notes,
    termsAndConditions,
    sent,
    invoiceLines,
    contact,
    taxAnalysis,
    withholdingTaxRate,
    withholdingTaxAmount,
    taxCalculationMethod,
    deliveryPerformanceDate,
    mainAddress,
    deliveryAddress,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null
) {

    // The JSON key names used by the SerializedName annotations above are kept here so other code can refer
    // to the same keys; the purchase variant spells them inline and the two must stay in step.
    companion object {
        /**
         * These are const vals, which makes them compile-time constants. That is what lets them be
         * used as SerializedName arguments, since annotation arguments must be constants.
         */
        const val Details = "details"
        /**
         * Maps to a nested original invoice object, while the next two keys give its number and
         * date as separate strings, and either form may be absent.
         */
        const val OriginalInvoice = "original_invoice"
        const val OriginalInvoiceNumber = "original_invoice_number"
        const val OriginalInvoiceDate = "original_invoice_date"
        /**
         * This key fills the reason property with an ApiCorrectiveReason object, despite the word
         * code in the key.
         */
        const val ReasonCode = "corrective_reason_code"
    }
}
